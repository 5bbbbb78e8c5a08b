/*
 * Forwards the index of the last visible lazy-list item downstream, or null when no items are
 * visible.
 */
package screens.main

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class IndexCollector(private val collector: FlowCollector<Int?>) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        collector.emit(value.lastOrNull()?.index)
    }
}
