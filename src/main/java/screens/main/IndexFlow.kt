/*
 * Wraps a flow of visible-item lists so that each collector receives, through an IndexCollector,
 * only the last visible index per emission.
 */
package screens.main

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IndexFlow(private val source: Flow<List<LazyListItemInfo>>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(IndexCollector(collector))
    }
}
