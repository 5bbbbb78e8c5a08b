package conector

import com.google.protobuf.Timestamp
import com.evrovik.brileRio.cls.Config
import conector.datacls.NextResponse
import conector.datacls.RawResponse
import brileRio.grpc.Article.MainRequest
import brileRio.grpc.Article.NextRequest
import brileRio.grpc.GetMainGrpcKt.GetMainCoroutineStub
import brileRio.grpc.GetNextGrpcKt.GetNextCoroutineStub

class MainArticle(client: SClient, config: Config) {
    private val mainStub = GetMainCoroutineStub(client.channel)
    private val nextStub = GetNextCoroutineStub(client.channel)
    private val appLang = config.appLang

    suspend fun getNext(date: Timestamp?): NextResponse {
        val req = NextRequest.newBuilder()
            .setLang(if (appLang == "RU") NextRequest.Lang.RU else NextRequest.Lang.ES)
        // A null date leaves the date field unset; loadArticle passes null when addNew is true.
        if (date != null) req.setDate(date)
        val next = req.build()
        val response  = nextStub.nextData(next)
        return NextResponse(
            response.msgId,
            response.date
        )
    }

    /**
     * The returned timestamp and msgId from getNext identify which article to fetch.
     */
    suspend fun getMain(date: Timestamp, msgId: Int): RawResponse {
        val req = MainRequest.newBuilder()
            .setLang(if (appLang == "RU") MainRequest.Lang.RU else MainRequest.Lang.ES)
            .setNextArtDate(date).setMsgId(msgId).build()
        val response = mainStub.mainData(req)
        // Fields are copied positionally, so this order must match the RawResponse constructor.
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
