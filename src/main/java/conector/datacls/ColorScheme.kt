/*
 * Groups six Compose colors for background, text, container and a color named toxic.
 */
package conector.datacls

import androidx.compose.ui.graphics.Color

data class ColorScheme(
    val backgroundColor: Color,
    val onBackgroundColor: Color,
    val textColor: Color,
    val onTextColor: Color,
    val toxicColor: Color,
    val containerColor: Color
)
