package brileRio.ident

import com.google.protobuf.Empty
import brileRio.ident.Ident.Id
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
 * Holder for Kotlin coroutine-based client and server APIs for brileRio.ident.GetIdentificator.
 */
object GetIdentificatorGrpcKt {
  /**
   * Must match the fully qualified service name in the descriptor, or clients and servers will not
   * route to each other.
   */
  const val SERVICE_NAME: String = "brileRio.ident.GetIdentificator"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = GetIdentificatorGrpc.getServiceDescriptor()

  /**
   * Response type is Empty, so a successful call returns nothing beyond an OK status.
   */
  val androidIdMethod: MethodDescriptor<Id, Empty>
    @JvmStatic
    get() = GetIdentificatorGrpc.getAndroidIdMethod()

  /**
   * A stub for issuing RPCs to a(n) brileRio.ident.GetIdentificator service as suspending coroutines.
   */
  @StubFor(GetIdentificatorGrpc::class)
  class GetIdentificatorCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<GetIdentificatorCoroutineStub>(channel, callOptions) {
    // The base stub calls this to make modified copies (for example with a deadline), so it must
    // return this same stub type.
    override fun build(channel: Channel, callOptions: CallOptions): GetIdentificatorCoroutineStub =
        GetIdentificatorCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes with
     * [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun androidId(request: Id, headers: Metadata = Metadata()): Empty = ClientCalls.unaryRpc(
      channel,
      GetIdentificatorGrpc.getAndroidIdMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the brileRio.ident.GetIdentificator service based on Kotlin coroutines.
   */
  abstract class GetIdentificatorCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Any subclass that does not override this method answers every call with UNIMPLEMENTED
     * instead of failing to bind.
     */
    open suspend fun androidId(request: Id): Empty = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method brileRio.ident.GetIdentificator.AndroidId is unimplemented"))

    /**
     * Final, so overriding androidId is enough to serve it; the method reference runs each call in
     * the context given to the constructor.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(GetIdentificatorGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = GetIdentificatorGrpc.getAndroidIdMethod(),
      implementation = ::androidId
    )).build()
  }
}
