package brileRio.grpc

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for
 * brileRio.grpc.GetNext.
 */
object GetNextGrpcKt {
  /**
   * Delegates to GetNextGrpc on every read, so this is the same descriptor that bindService
   * registers.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = GetNextGrpc.getServiceDescriptor()

  val nextDataMethod: MethodDescriptor<Article.NextRequest, Article.NextResponse>
    /**
     * JvmStatic on the getter lets Java callers reach it as a static method of GetNextGrpcKt.
     */
    @JvmStatic
    get() = GetNextGrpc.getNextDataMethod()

  /**
   * A stub for issuing RPCs to a(n) brileRio.grpc.GetNext service as suspending coroutines.
   */
  @StubFor(GetNextGrpc::class)
  class GetNextCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<GetNextCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this to derive stubs with changed call options, such as a
    // deadline, so it must keep both arguments.
    override fun build(channel: Channel, callOptions: CallOptions): GetNextCoroutineStub =
        GetNextCoroutineStub(channel, callOptions)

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
    suspend fun nextData(request: Article.NextRequest, headers: Metadata = Metadata()): Article.NextResponse = ClientCalls.unaryRpc(
      channel,
      GetNextGrpc.getNextDataMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the brileRio.grpc.GetNext service based on Kotlin coroutines.
   */
  abstract class GetNextCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Subclasses must override this; otherwise every NextData call fails with UNIMPLEMENTED.
     */
    open suspend fun nextData(request: Article.NextRequest): Article.NextResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method brileRio.grpc.GetNext.NextData is unimplemented"))

    /**
     * Final so the NextData registration cannot be dropped. The ::nextData reference still
     * dispatches to the subclass override, and each call runs in the context given to the
     * constructor.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(GetNextGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = GetNextGrpc.getNextDataMethod(),
      implementation = ::nextData
    ))
      .build()
  }
}
