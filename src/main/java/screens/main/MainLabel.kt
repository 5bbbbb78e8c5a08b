/*
 * Draws one option's label in the given fixed style, colored by comparing its index with
 * config.main.
 */
package screens.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evrovik.brileRio.cls.Config

@Composable
private fun MainLabel(
    index: Int,
    config: Config,
    onTextColor: Color,
    textColor: Color,
    label: String,
    fixedTextStyle: TextStyle
) {
    Text(
        text = label,
        color = if (index == config.main) onTextColor else textColor,
        style = fixedTextStyle
    )
}
