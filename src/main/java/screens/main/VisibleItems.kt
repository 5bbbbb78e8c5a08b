/*
 * Reads the lazy list's currently visible items from its latest layout info each time it is
 * invoked, never caching them.
 */
package screens.main

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class VisibleItems(private val listState: LazyListState) : () -> List<LazyListItemInfo> {
    override fun invoke(): List<LazyListItemInfo> {
        return listState.layoutInfo.visibleItemsInfo
    }
}
