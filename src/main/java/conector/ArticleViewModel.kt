/*
 * Keeps the article to show in a StateFlow, answering repeated ids from a 100-entry LRU cache and
 * fetching the rest through Article. getArticle records the id before it looks up or fetches, so
 * each reply can be checked against the newest request; onCleared cancels fetches still pending.
 */
package conector

import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import com.evrovik.brileRio.cls.Config
import conector.datacls.ArticleResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ArticleViewModel(private val config: Config) : ViewModel() {
	private val artCache = LruCache<Int, ArticleResponse>(100)
	private val _currentArticle = MutableStateFlow<ArticleResponse?>(null)
	val currentArticle: StateFlow<ArticleResponse?> = _currentArticle
	private val art = Article(SClient, config)
	// The article asked for last; a reply to an earlier request does not replace it.
	private var requestedId: Int? = null
	
	fun getArticle(artId: Int) {
		requestedId = artId
		val cachedArticle = artCache.get(artId)
		if (cachedArticle != null) {
			_currentArticle.value = cachedArticle
		} else {
			// Запускаем запрос к серверу
			art.getArticle(artId) { response ->
				if (response != null) {
					// Cached even when it is no longer the requested id, so asking for that id
					// again later skips the fetch.
					artCache.put(artId, response)
					if (artId == requestedId) _currentArticle.value = response
				} else if (artId == requestedId) {
					// Обработка ошибки
					_currentArticle.value = null
				}
			}
		}
	}
	
	override fun onCleared() {
		art.cancel()
	}

	// Очистка кэша
	fun clearCache() {
		artCache.evictAll()
	}
}
