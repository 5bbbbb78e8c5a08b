/*
 * Shows a check mark tinted onTextColor only when the row's index equals config.main, so only the
 * selected row is marked.
 */
package screens.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrovik.brileRio.cls.Config

@Composable
private fun MainDoneIcon(index: Int, config: Config, onTextColor: Color) {
    if (index == config.main) {
        Icon(
            imageVector = Icons.Default.Done,
            contentDescription = null,
            tint = onTextColor
        )
    }
}
