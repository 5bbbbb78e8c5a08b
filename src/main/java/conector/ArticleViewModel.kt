package conector

import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import com.evrovik.brileRio.cls.Config
import conector.datacls.ArticleResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ArticleViewModel(private val config: Config) : ViewModel() {
	/**
	 * Holds up to 100 articles by id. Entries count as 1 each, so the oldest used are dropped
	 * first.
	 */
	private val artCache = object : LruCache<Int, ArticleResponse>(100) {}
	private val _currentArticle = MutableStateFlow<ArticleResponse?>(null)
	val currentArticle: StateFlow<ArticleResponse?> = _currentArticle
	private val art = Article(SClient, config)
	
	/**
	 * A cache hit publishes at once, with no request. Failed fetches are not cached, so a later
	 * call tries again.
	 */
	fun getArticle(artId: Int) {
		val cachedArticle = artCache.get(artId)
		if (cachedArticle != null) {
			_currentArticle.value = cachedArticle
		} else {
			// Запускаем запрос к серверу
			art.getArticle(artId) { response ->
				if (response != null) {
					artCache.put(artId, response)
					_currentArticle.value = response
				} else {
					// Обработка ошибки
					_currentArticle.value = null
				}
			}
		}
	}
	
	// Очистка кэша
	fun clearCache() {
		artCache.evictAll()
	}
}
