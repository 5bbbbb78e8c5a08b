package brileRio.grpc

import brileRio.grpc.Article.MainRequest
import brileRio.grpc.Article.MainResponse
import brileRio.grpc.GetMainGrpc.getServiceDescriptor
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
 * Holder for Kotlin coroutine-based client and server APIs for brileRio.grpc.GetMain.
 */
object GetMainGrpcKt {
  /**
   * Has to equal the name in the descriptor, because methods are addressed by this full name on
   * both ends.
   */
  const val SERVICE_NAME: String = "brileRio.grpc.GetMain"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = GetMainGrpc.getServiceDescriptor()

  val mainDataMethod: MethodDescriptor<MainRequest, MainResponse>
    /**
     * Placed on the getter so Java sees a static accessor. Each read goes to GetMainGrpc and
     * nothing is cached.
     */
    @JvmStatic
    get() = GetMainGrpc.getMainDataMethod()

  /**
   * A stub for issuing RPCs to a(n) brileRio.grpc.GetMain service as suspending coroutines.
   */
  @StubFor(GetMainGrpc::class)
  class GetMainCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<GetMainCoroutineStub>(channel, callOptions) {
    // withDeadline and similar calls create their copies through this, so the given channel and
    // options must be passed on as they are.
    override fun build(channel: Channel, callOptions: CallOptions): GetMainCoroutineStub =
        GetMainCoroutineStub(channel, callOptions)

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
    suspend fun mainData(request: MainRequest, headers: Metadata = Metadata()): MainResponse =
        unaryRpc(
      channel,
      GetMainGrpc.getMainDataMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the brileRio.grpc.GetMain service based on Kotlin coroutines.
   */
  abstract class GetMainCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for brileRio.grpc.GetMain.MainData.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun mainData(request: MainRequest): MainResponse = throw
        /**
         * Without an override, callers get UNIMPLEMENTED instead of UNKNOWN, which marks the
         * handler as absent rather than failed.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method brileRio.grpc.GetMain.MainData is unimplemented"))

    /**
     * Final so the binding cannot be dropped by a subclass. ::mainData dispatches to the override,
     * and this.context is the constructor's context, which every call then runs in.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = GetMainGrpc.getMainDataMethod(),
      implementation = ::mainData
    )).build()
  }
}
