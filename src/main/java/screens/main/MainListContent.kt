/*
 * Fills a lazy column with one item per entry in viewModel.responses, and serves as the
 * content-builder lambda for a LazyListScope. Each item is drawn by DrawLazyListItem with the
 * navigation controller, context and scheme colors. It also gets a flag that marks the item at the
 * view model's first visible index and a lambda that hides settings by clearing the shared
 * showSettings state.
 */
package screens.main

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import conector.datacls.ColorScheme

internal class MainListContent(
    private val viewModel: MainViewModel,
    private val navController: NavController,
    private val context: Context,
    private val colorScheme: ColorScheme,
    private val showSettings: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {

        // Read on every invocation, so each rebuild of the list uses the view model's current
        // responses.
        val responses = viewModel.responses

        // Keys are msgIds, so msgIds must be unique, since Compose throws on duplicate
        // keys. remember keeps one close-settings lambda per showSettings state across
        // recompositions.
        lazyColumn.itemsIndexed(
            items = responses,
            key = MsgIdKey) { index, response ->

            DrawLazyListItem(
                response,
                navController,
                context,
                index == viewModel.firstVisibleItemIndex,
                colorScheme.backgroundColor,
                colorScheme.textColor,
                remember(showSettings) { { showSettings.value = false } })

        }
    }
}
