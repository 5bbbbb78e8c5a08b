/*
 * Starts an animated scroll to the first list item in a new coroutine of the given scope and
 * returns without waiting for it.
 */
package screens.main

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTop(private val scope: CoroutineScope, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        scope.launch {
            listState.animateScrollToItem(0)
        }
    }
}
