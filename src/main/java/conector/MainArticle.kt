/*
 * Loads one article for display: loadArticle asks the server through getNext which article comes
 * next, then looks up its content in the view model's memory cache, then in the SqlL database, and
 * only then calls getMain over gRPC. Both request builders send the RU language when appLang is
 * exactly "RU" and ES for any other value. An article fetched from the server is stored in the
 * database and the cache, so a later call with the same key is answered locally.
 */
package conector

import com.google.protobuf.Timestamp
import com.evrovik.brileRio.cls.Config
import conector.datacls.NextResponse
import conector.datacls.RawResponse
import brileRio.grpc.Article.MainRequest
import brileRio.grpc.Article.NextRequest
import brileRio.grpc.GetMainGrpcKt.GetMainCoroutineStub
import brileRio.grpc.GetNextGrpcKt.GetNextCoroutineStub
import android.content.Context
import conector.datacls.ArticleData
import conector.datacls.MainResponse
import conector.sqll.SqlL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screens.main.MainViewModel

class MainArticle(client: SClient, config: Config) {
    private val mainStub = GetMainCoroutineStub(client.channel)
    private val nextStub = GetNextCoroutineStub(client.channel)
    private val appLang = config.appLang

    suspend fun getNext(date: Timestamp?): NextResponse {
        val req = NextRequest.newBuilder()
            .setLang(if (appLang == "RU") NextRequest.Lang.RU else NextRequest.Lang.ES)
        // Without a date the field stays unset; loadArticle relies on this when addNew is true.
        if (date != null) req.setDate(date)
        val next = req.build()
        val response  = nextStub.nextData(next)
        return NextResponse(
            response.msgId,
            response.date
        )
    }

    suspend fun getMain(date: Timestamp, msgId: Int): RawResponse {
        val req = MainRequest.newBuilder()
            .setLang(if (appLang == "RU") MainRequest.Lang.RU else MainRequest.Lang.ES)
            .setNextArtDate(date).setMsgId(msgId).build()
        val response = mainStub.mainData(req)
        return RawResponse(
            response.msgId,
            response.title,
            response.brief,
            response.date,
            response.mediaLink,
            response.isVideo,
            response.addDate,
            response.source
        )
    }
}

suspend fun loadArticle(context: Context, config: Config, prevArticle: Timestamp?,
                        addNew: Boolean = false, viewModel: MainViewModel): ArticleData {
    // Stays false on a cache or database hit, so the caller can tell a server fetch from a local
    // one.
    var realNew = false
    val client = MainArticle(SClient, config)
    val sql = SqlL(context)
    return withContext(Dispatchers.IO) {
        // When addNew is set, prevArticle is ignored and getNext is called without a date.
        val nextResponse = client.getNext(if (addNew) null else prevArticle)
        // Look in the memory cache first, then in the local database, and only then ask the server
        var dbData = viewModel.responseCache[nextResponse.prevArticle]
            ?: sql.getData(nextResponse.prevArticle)
        if (dbData == null) {
            realNew = true
            dbData = client.getMain(nextResponse.prevArticle, nextResponse.msgId)
            // The insert comes before caching, so if insertMain throws, the cache is not updated
            // and the exception leaves the withContext block.
            sql.insertMain(dbData, nextResponse.prevArticle)
            viewModel.responseCache.put(nextResponse.prevArticle, dbData)
        }
        val timeString = dbData.timeAntes.toTimeAntes()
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
}
