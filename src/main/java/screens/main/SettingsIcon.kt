/*
 * Draws the settings gear tinted with the scheme's text color; accessibility services announce its
 * content description, "More".
 */
package screens.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import conector.datacls.ColorScheme

@Composable
internal fun SettingsIcon(colorScheme: ColorScheme) {
    Icon(
        imageVector = Icons.Default.Settings,
        contentDescription = "More",
        tint = colorScheme.textColor
    )
}
