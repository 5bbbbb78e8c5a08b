/*
 * Sets settingButtonVisible once an emitted value reaches startArts and never sets it back to
 * false.
 */
package screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class SettingButtonCollector(
    private val startArts: Int,
    private val viewModel: MainViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With startArts 10, a value of 10 sets the flag, while 9 leaves it unchanged.
        if (value > startArts - 1) {
            viewModel.settingButtonVisible = true
        }
    }
}
