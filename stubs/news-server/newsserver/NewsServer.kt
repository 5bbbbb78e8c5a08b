// Stand-in for the news server, which cannot be had here: a small gRPC server on this machine,
// over TLS with a certificate made on this machine (pom.xml, tls-certificate). It answers
// GetNext, GetMain, GetArticle and GetIdentificator from the data file (articles.txt beside
// this file), read anew on each call, and records the device ids it receives.
package newsserver

import brileRio.grpc.Article
import brileRio.grpc.GetArticleGrpcKt
import brileRio.grpc.GetMainGrpcKt
import brileRio.grpc.GetNextGrpcKt
import brileRio.ident.GetIdentificatorGrpcKt
import brileRio.ident.Ident
import com.google.protobuf.Empty
import com.google.protobuf.Timestamp
import io.grpc.Server
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.TlsServerCredentials
import io.grpc.okhttp.OkHttpServerBuilder
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import kotlinx.coroutines.CompletableDeferred

/** One article in one language; [date] is both its place in the feed and its add date. */
class Entry(val fields: Map<String, List<String>>, base: Long) {
    fun one(key: String) = fields[key]?.firstOrNull() ?: ""
    fun all(key: String) = fields[key] ?: emptyList()
    val id = one("id").toInt()
    val lang = one("lang")
    val date: Timestamp = age(one("age")).let { Timestamp.newBuilder().setSeconds((base - it) / 1000).build() }

    // "30m", "5h" or "2d" before the server started
    private fun age(text: String): Long {
        val n = text.dropLast(1).toLong()
        return n * when (text.last()) { 'm' -> 60_000L; 'h' -> 3_600_000L; else -> 86_400_000L }
    }
}

class NewsServer(
    private val port: Int = System.getProperty("brilerio.server.port", "50443").toInt(),
    private val data: File = File(System.getProperty("newsserver.data", "stubs/news-server/articles.txt")),
) {
    private val started = System.currentTimeMillis()
    private var server: Server? = null
    val androidIds = CopyOnWriteArrayList<String>()
    val mainCalls = AtomicInteger()
    val articleCalls = AtomicInteger()
    /** A test's gates: the reply for an article id here waits until its gate completes. */
    val held = ConcurrentHashMap<Int, CompletableDeferred<Unit>>()

    /** Blocks of "key: value" lines, one block an article, blank lines between them. */
    fun articles(lang: String): List<Entry> = data.readText().split(Regex("\\n\\s*\\n"))
        .map { block ->
            block.lines().filter { it.isNotBlank() && !it.startsWith("#") }
                .groupBy({ it.substringBefore(':').trim() }, { it.substringAfter(':').trim() })
        }
        .filter { it.isNotEmpty() }
        .map { Entry(it, started) }
        .filter { it.lang == lang }
        .sortedByDescending { it.date.seconds }

    private fun find(id: Int, lang: String) = articles(lang).firstOrNull { it.id == id }
        ?: throw StatusException(Status.NOT_FOUND.withDescription("no article $id in $lang"))

    private val next = object : GetNextGrpcKt.GetNextCoroutineImplBase() {
        // The newest article when no date is given, else the first one older than the date;
        // past the oldest, the oldest again.
        override suspend fun nextData(request: Article.NextRequest): Article.NextResponse {
            val all = articles(request.lang.name.lowercase())
            val entry = if (!request.hasDate()) all.first()
            else all.firstOrNull { it.date.seconds < request.date.seconds } ?: all.last()
            return Article.NextResponse.newBuilder().setDate(entry.date).setMsgId(entry.id).build()
        }
    }

    private val main = object : GetMainGrpcKt.GetMainCoroutineImplBase() {
        override suspend fun mainData(request: Article.MainRequest): Article.MainResponse {
            mainCalls.incrementAndGet()
            val e = find(request.msgId, request.lang.name.lowercase())
            return Article.MainResponse.newBuilder().setMsgId(e.id).setTitle(e.one("title"))
                .setBrief(e.one("brief")).setDate(e.one("date")).setMediaLink(e.one("media"))
                .setIsVideo(e.one("isVideo") == "true").setAddDate(e.date)
                .setSource(e.one("source").toInt()).build()
        }
    }

    private val article = object : GetArticleGrpcKt.GetArticleCoroutineImplBase() {
        override suspend fun articleData(request: Article.ArticleRequest): Article.ArticleResponse {
            articleCalls.incrementAndGet()
            held[request.id]?.await()
            val e = find(request.id, request.lang.name.lowercase())
            val reply = Article.ArticleResponse.newBuilder().setArtTitle(e.one("title"))
                .setArtBreif(e.one("brief")).setArtDate(e.one("date"))
            for (t in e.all("tag").map { it.split("|") })
                reply.addTag(Article.Tag.newBuilder().setKey(t[0]).setLink(t[1]))
            for (a in e.all("author").map { it.split("|") })
                reply.addAuthor(Article.Author.newBuilder().setId(a[0].toInt()).setName(a[1])
                    .setLink(a[2]).setImage(a[3] == "true"))
            for (b in e.all("element").map { it.split("|", limit = 3) })
                reply.addElement(Article.Element.newBuilder().setType(b[0]).setLink(b[1]).setData(b[2]))
            return reply.build()
        }
    }

    private val ident = object : GetIdentificatorGrpcKt.GetIdentificatorCoroutineImplBase() {
        override suspend fun androidId(request: Ident.Id): Empty {
            androidIds.add(request.value)
            return Empty.getDefaultInstance()
        }
    }

    fun start(): NewsServer {
        val password = System.getProperty("newsserver.password", "brilerio").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("newsserver.keystore", "target/tls/server.p12")).use { keys.load(it, password) }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        managers.init(keys, password)
        val credentials = TlsServerCredentials.newBuilder().keyManager(*managers.keyManagers).build()
        server = OkHttpServerBuilder.forPort(InetSocketAddress("127.0.0.1", port), credentials)
            .addService(next).addService(main).addService(article).addService(ident)
            .build().start()
        return this
    }

    fun stop() {
        server?.shutdownNow()?.awaitTermination(5, TimeUnit.SECONDS)
    }
}
