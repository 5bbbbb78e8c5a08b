@file:JvmName("MainArticleKt")

package conector

import android.content.Context
import com.google.protobuf.Timestamp
import com.evrovik.brileRio.cls.Config
import conector.datacls.ArticleData
import conector.datacls.MainResponse
import conector.sqll.SqlL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screens.main.MainViewModel

suspend fun loadArticle(context: Context, config: Config, prevArticle: Timestamp?,
                        addNew: Boolean = false, viewModel: MainViewModel): ArticleData {
    var realNew = false
    var prArticle: Timestamp? = prevArticle
    val client = MainArticle(SClient, config)
    val sql = SqlL(context)
    // Network and database calls both run on the IO dispatcher, off the caller's thread.
    val data = withContext(Dispatchers.IO) {
        // The timestamp returned here, not prevArticle, is the key for both caches and the result.
        val nextResponse = client.getNext(if (addNew) null else prArticle)
        // Look in the memory cache first, then in the local database, and only then ask the server
        var dbData = viewModel.responseCache[nextResponse.prevArticle]
            ?: sql.getData(nextResponse.prevArticle)
        // Only a miss in both the memory cache and the database reaches the server. The fetched
        // row is then saved to both, and realNew marks the result as fetched.
        if (dbData == null) {
            realNew = true
            dbData = client.getMain(nextResponse.prevArticle, nextResponse.msgId)
            sql.insertMain(dbData, nextResponse.prevArticle)
            viewModel.responseCache.put(nextResponse.prevArticle, dbData)
        }
        val timeString = dbData.timeAntes.setTimeAntes()
        return@withContext ArticleData(
            realNew,
            nextResponse.prevArticle,
            MainResponse(
                dbData.msgId,
                dbData.title,
                dbData.brief,
                dbData.date,
                dbData.link,
                dbData.isVideo,
                timeString,
                dbData.source
            )
        )
    }
    prArticle = data.prevArticle
    return data
}
