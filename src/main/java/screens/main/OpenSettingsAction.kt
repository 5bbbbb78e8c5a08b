/*
 * Click handler that opens settings by setting the shared showSettings state to true.
 */
package screens.main

import androidx.compose.runtime.MutableState

private class OpenSettingsAction(
    private val showSettings: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSettings.value = true
    }
}
