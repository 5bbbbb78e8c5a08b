package conector

import com.evrovik.brileRio.cls.Config
import conector.datacls.ArticleResponse
import conector.datacls.Author
import conector.datacls.Element
import conector.datacls.Tag
import brileRio.grpc.GetArticleGrpcKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Article(client: SClient, config: Config) {
	private val artStub = GetArticleGrpcKt.GetArticleCoroutineStub(client.channel)
	private val appLang = config.appLang
	private val scope = CoroutineScope(Dispatchers.IO)
	
	fun getArticle(id: Int, onResponse: (ArticleResponse?) -> Unit) {
		// Any appLang other than "RU" requests the ES version.
		val request = brileRio.grpc.Article.ArticleRequest.newBuilder()
			.setId(id)
			.setLang(if (appLang == "RU") brileRio.grpc.Article.ArticleRequest.Lang.RU else brileRio.grpc.Article.ArticleRequest.Lang.ES)
			.build()
		
		// onResponse runs once per call, on the main thread: with the article, or with null if the
		// call or mapping throws. After cancel it does not run.
		scope.launch {
			try {
				// Each article needs a new request; no caching happens here.
				val response = artStub.articleData(request)
				val tags = response.tagList.map { Tag(it.key, it.link) }
				val authors = response.authorList.map { Author(it.id, it.name, it.link, it.image) }
				val elements = response.elementList.map { Element(it.type, it.link, it.data) }
				val artResponse = ArticleResponse(
					title = response.artTitle,
					brief = response.artBreif,
					date = response.artDate,
					tags = tags,
					authors = authors,
					body = elements
				)
				// Hand off to Main so callers can update UI state directly.
				withContext(Dispatchers.Main) {
					onResponse(artResponse)
				}
			} catch (e: Exception) {
				e.printStackTrace()
				withContext(Dispatchers.Main) {
					onResponse(null)
				}
			}
		}
	}
	
	// Stops the calls still in flight, once their caller is gone.
	fun cancel() = scope.cancel()
}
