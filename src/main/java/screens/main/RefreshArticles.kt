/*
 * Runs one refresh cycle: it marks the view model as refreshing and loads articles on the IO
 * dispatcher. Back on the main dispatcher, it shows a toast saying whether new articles arrived
 * and scrolls to the top when they did.
 */
package screens.main

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import com.evrovik.brileRio.cls.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RefreshArticles(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val config: Config,
    private val labelNewArt: String,
    private val scope: CoroutineScope,
    private val labelNoNewArt: String,
    private val listState: LazyListState,
) {
    suspend fun run() {
        viewModel.isRefreshing = true
        val hasNew =
            withContext(Dispatchers.IO) { viewModel.loadArticles(context, config, 5, true, viewModel) }
        // The toasts are shown from the main dispatcher, and isRefreshing is cleared only after
        // the result has been reported.
        withContext(Dispatchers.Main) {
            if (hasNew) {
                Toast.makeText(context, labelNewArt, Toast.LENGTH_SHORT).show()
                // This is launched in the given scope, so the animated scroll runs on its own and
                // does not delay clearing isRefreshing.
                scope.launch { listState.animateScrollToItem(0) }
            } else {
                Toast.makeText(context, labelNoNewArt, Toast.LENGTH_SHORT).show()
            }
            viewModel.isRefreshing = false
        }
    }
}
