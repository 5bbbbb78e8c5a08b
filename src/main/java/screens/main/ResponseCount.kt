/*
 * Reports how many responses the view model currently holds, read fresh on each call.
 */
package screens.main

internal class ResponseCount(private val viewModel: MainViewModel) : () -> Int {
    override fun invoke(): Int {
        return viewModel.responses.size
    }
}
