package brileRio.grpc

import brileRio.grpc.Article.ArticleRequest
import brileRio.grpc.Article.ArticleResponse
import brileRio.grpc.GetArticleGrpc.getServiceDescriptor
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for brileRio.grpc.GetArticle.
 */
object GetArticleGrpcKt {
  /**
   * Must match the service name inside the descriptor, since clients and servers address methods
   * by this full name.
   */
  const val SERVICE_NAME: String = "brileRio.grpc.GetArticle"

  /**
   * Lets Java callers reach the descriptor without INSTANCE. It is fetched from GetArticleGrpc on
   * each access, not cached here.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = GetArticleGrpc.getServiceDescriptor()

  val articleDataMethod: MethodDescriptor<ArticleRequest, ArticleResponse>
    @JvmStatic
    get() = GetArticleGrpc.getArticleDataMethod()

  /**
   * A stub for issuing RPCs to a(n) brileRio.grpc.GetArticle service as suspending coroutines.
   */
  @StubFor(GetArticleGrpc::class)
  class GetArticleCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<GetArticleCoroutineStub>(channel, callOptions) {
    // Stubs derived through withDeadline and similar calls are created here, so both arguments
    // must pass through unchanged or the new options are lost.
    override fun build(channel: Channel, callOptions: CallOptions):
        GetArticleCoroutineStub = GetArticleCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun articleData(request: ArticleRequest, headers: Metadata = Metadata()):
        ArticleResponse = unaryRpc(
      channel,
      GetArticleGrpc.getArticleDataMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the brileRio.grpc.GetArticle service based on Kotlin coroutines.
   */
  abstract class GetArticleCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for brileRio.grpc.GetArticle.ArticleData.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun articleData(request: ArticleRequest): ArticleResponse = throw
        /**
         * An unoverridden method fails with UNIMPLEMENTED rather than UNKNOWN, so clients can tell
         * a missing handler from a thrown error.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method brileRio.grpc.GetArticle.ArticleData is unimplemented"))

    /**
     * Final so subclasses cannot drop the binding. The reference ::articleData dispatches to the
     * override, and this.context is the context passed to the constructor, so every call runs in
     * it.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = GetArticleGrpc.getArticleDataMethod(),
      implementation = ::articleData
    )).build()
  }
}
