package screens.main

import android.content.Context
import com.evrovik.brileRio.cls.Config
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleLoadCollector(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val config: Config,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Stores the last visible index minus two; for example, a last visible index of 10 stores
        // 8.
        value?.let { viewModel.firstVisibleItemIndex = it - 2 }
        if (value != null) {
            // Load more articles once the last visible item comes near the end of the list.
            if (value > viewModel.responses.size - 3 && viewModel.settingButtonVisible) {
                // This runs only once the setting button is visible. With 20 responses, an index
                // of 18 or more loads 3 more.
                viewModel.loadArticles(context, config, 3, viewModel = viewModel)
            }
        }
    }
}
