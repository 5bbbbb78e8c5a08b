/*
 * Shows a check mark tinted onTextColor only when the row's index equals config.lang, so only the
 * current language's row is marked.
 */
package screens.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrovik.brileRio.cls.Config

@Composable
private fun LanguageDoneIcon(index: Int, config: Config, onTextColor: Color) {
    if (index == config.lang) {
        Icon(
            imageVector = Icons.Default.Done,
            contentDescription = null,
            tint = onTextColor
        )
    }
}
