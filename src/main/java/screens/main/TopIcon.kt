/*
 * Draws an upward arrow icon tinted with the scheme's text color, with the fixed content
 * description "Top" for accessibility services.
 */
package screens.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import conector.datacls.ColorScheme

internal class TopIcon(private val colorScheme: ColorScheme) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Top", tint = colorScheme.textColor)
    }
}
