package brileRio.grpc

import com.google.protobuf.Empty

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

/**
 * Holds the Kotlin bindings for the brileRio.grpc.ShutDown service.
 */
object ShutDownGrpcKt {
  const val SERVICE_NAME: String = "brileRio.grpc.ShutDown"

  /**
   * Delegates to ShutDownGrpc, so the Java and Kotlin bindings describe the same service.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = ShutDownGrpc.getServiceDescriptor()

  val closeMethod: MethodDescriptor<Empty, Empty>
    @JvmStatic
    get() = ShutDownGrpc.getCloseMethod()

  /**
   * A stub for issuing RPCs to a(n) brileRio.grpc.ShutDown service as suspending coroutines.
   */
  @StubFor(ShutDownGrpc::class)
  class ShutDownCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<ShutDownCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this to make a new stub whenever call options change, such as a
    // deadline; the original stub keeps its own options.
    override fun build(channel: Channel, callOptions: CallOptions): ShutDownCoroutineStub =
        ShutDownCoroutineStub(channel, callOptions)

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
    suspend fun close(request: Empty, headers: Metadata = Metadata()): Empty = ClientCalls.unaryRpc(
      channel,
      ShutDownGrpc.getCloseMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the brileRio.grpc.ShutDown service based on Kotlin coroutines.
   */
  abstract class ShutDownCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for brileRio.grpc.ShutDown.Close.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun close(request: Empty): Empty = throw
        /**
         * A subclass that does not override close makes every Close call fail with UNIMPLEMENTED
         * instead of returning a response.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method brileRio.grpc.ShutDown.Close is unimplemented"))

    /**
     * Final, so the binding always routes Close to the close override and runs it in the context
     * given at construction; change behaviour by overriding close.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(ShutDownGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = ShutDownGrpc.getCloseMethod(),
      implementation = ::close
    ))
      .build()
  }
}
