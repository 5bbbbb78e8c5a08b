/*
 * Holds the main screen's Compose state and fills its article list page by page. loadArticles
 * calls loadArticle limit times on the IO dispatcher under a mutex, moving a Timestamp cursor
 * forward and merging each result into responses by msgId. In addNew mode results go to the front,
 * otherwise they go to the end.
 */
package screens.main

import android.content.Context
import androidx.collection.LruCache
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.protobuf.Timestamp
import com.evrovik.brileRio.cls.Config
import conector.datacls.MainResponse
import conector.datacls.RawResponse
import conector.loadArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainViewModel : ViewModel() {
    /**
     * Cursor passed to each loadArticle call and replaced by its returned prevArticle, so each
     * call continues from the previous one.
     */
    private var prevArticle by mutableStateOf<Timestamp?>(null)
    /**
     * Serializes overlapping loadArticles calls so they cannot read the same cursor or overwrite
     * each other's list copies.
     */
    private val mutex = Mutex()

    var firstVisibleItemIndex by mutableIntStateOf(0)

    var responses by mutableStateOf<List<MainResponse>>(emptyList())

    var isInitialLoad by mutableStateOf(true)

    var settingButtonVisible by mutableStateOf(false)

    var isRefreshing by mutableStateOf(false)

    /**
     * Holds at most 500 entries; clearCache empties it.
     */
    val responseCache = LruCache<Timestamp, RawResponse>(500)

    suspend fun loadArticles(
        context: Context,
        config: Config,
        limit: Int,
        addNew: Boolean = false,
        viewModel: MainViewModel
    ): Boolean {
        // Becomes true only in addNew mode, when at least one result with an unseen msgId is
        // prepended.
        var realNew = false

        coroutineScope {
            launch(Dispatchers.IO) {
                mutex.withLock {
                    repeat(limit) {
                        val loadResult = loadArticle(context, config, prevArticle, addNew, viewModel)
                        prevArticle = loadResult.prevArticle

                        // Works on a copy and assigns it back, so the state receives a new list.
                        val mutableResponse = responses.toMutableList()

                        if (addNew) {
                            if (loadResult.newArticle) {
                                if (mutableResponse.none { it.msgId == loadResult.response.msgId }) {
                                    mutableResponse.add(0, loadResult.response)
                                    realNew = true
                                    responses = mutableResponse
                                } else responses = mutableResponse
                            }
                        } else {
                            // Append mode ignores newArticle and skips only msgIds already in the
                            // list.
                            if (mutableResponse.none { it.msgId == loadResult.response.msgId }) {
                                mutableResponse.add(loadResult.response)
                            }
                            responses = mutableResponse
                        }
                    }
                }
            }.join()
        }

        // The join inside coroutineScope waits for all repetitions, so realNew is final here.
        return realNew
    }

    fun clearCache() {
        responseCache.evictAll()
    }
}
