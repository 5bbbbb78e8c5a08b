/*
 * Provides client stubs and server binding for MainData, a unary call from Article.MainRequest to
 * Article.MainResponse. getMainDataMethod lazily creates the one shared MethodDescriptor, and
 * getServiceDescriptor wraps it together with the proto schema. Async, blocking and future stubs
 * all send calls through a Channel with that descriptor. A server supplies an AsyncService,
 * usually a GetMainImplBase subclass, and bindService connects it to incoming MainData calls
 * through MethodHandlers.
 */
package brileRio.grpc;

public final class GetMainGrpc {

  private GetMainGrpc() {}

  /**
   * Must equal the package and service name declared in the proto file. The method path becomes
   * "brileRio.grpc.GetMain/MainData", and a server registered under another name answers
   * UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "brileRio.grpc.GetMain";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Article.MainRequest,
      Article.MainResponse> getMainDataMethod;

  public static io.grpc.MethodDescriptor<Article.MainRequest,
      Article.MainResponse> getMainDataMethod() {
    // The unlocked check covers every call after the first. The second check inside synchronized
    // stops two threads that both saw null from each building a descriptor.
    io.grpc.MethodDescriptor<Article.MainRequest, Article.MainResponse> getMainDataMethod;
    if ((getMainDataMethod = GetMainGrpc.getMainDataMethod) == null) {
      synchronized (GetMainGrpc.class) {
        if ((getMainDataMethod = GetMainGrpc.getMainDataMethod) == null) {
          // The builder is fed default instances of MainRequest and MainResponse so the
          // marshallers know which message type to parse. The schema supplier lets descriptor
          // lookups find MainData in the proto file.
          GetMainGrpc.getMainDataMethod = getMainDataMethod =
              io.grpc.MethodDescriptor.<Article.MainRequest, Article.MainResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MainData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Article.MainRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Article.MainResponse.getDefaultInstance()))
              .setSchemaDescriptor(new GetMainMethodDescriptorSupplier("MainData"))
              .build();
        }
      }
    }
    return getMainDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GetMainStub newStub(io.grpc.Channel channel) {
    // This anonymous factory is the only outside route to the private stub constructor;
    // AbstractStub.newStub passes it the channel and default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<GetMainStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetMainStub>() {
        @java.lang.Override
        public GetMainStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetMainStub(channel, options);
        }
      };
    return GetMainStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GetMainBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<GetMainBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetMainBlockingStub>() {
        @java.lang.Override
        public GetMainBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetMainBlockingStub(channel, options);
        }
      };
    return GetMainBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GetMainFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls made through the returned stub hand back a future instead of blocking or taking an
    // observer.
    io.grpc.stub.AbstractStub.StubFactory<GetMainFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetMainFutureStub>() {
        @java.lang.Override
        public GetMainFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetMainFutureStub(channel, options);
        }
      };
    return GetMainFutureStub.newStub(factory, channel);
  }

  /**
   * Override mainData in a subclass and pass the instance to a gRPC server. The final bindService
   * keeps registration tied to the static GetMainGrpc.bindService.
   */
  public static abstract class GetMainImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return GetMainGrpc.bindService(this);
    }
  }

  public interface AsyncService {

    default void mainData(Article.MainRequest request,
        io.grpc.stub.StreamObserver<Article.MainResponse> responseObserver) {
      // Unless overridden, every request receives an UNIMPLEMENTED status and no response message.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMainDataMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service GetMain.
   */
  public static final class GetMainStub
      extends io.grpc.stub.AbstractAsyncStub<GetMainStub> {
    /**
     * The constructor is private; copies with new options come from build, which AbstractStub's
     * with-methods call.
     */
    private GetMainStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetMainStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetMainStub(channel, callOptions);
    }

    /**
     * Non-blocking: the reply or error is delivered later to responseObserver, possibly on another
     * thread.
     */
    public void mainData(Article.MainRequest request,
        io.grpc.stub.StreamObserver<Article.MainResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMainDataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service GetMain.
   */
  public static final class GetMainBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<GetMainBlockingStub> {
    private GetMainBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetMainBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetMainBlockingStub(channel, callOptions);
    }

    /**
     * The calling thread waits for the reply; an error status is thrown as a
     * StatusRuntimeException.
     */
    public Article.MainResponse mainData(Article.MainRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMainDataMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service GetMain.
   */
  public static final class GetMainFutureStub
      extends io.grpc.stub.AbstractFutureStub<GetMainFutureStub> {
    private GetMainFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetMainFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetMainFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the response, or fails with the call's status exception.
     */
    public com.google.common.util.concurrent.ListenableFuture<Article.MainResponse> mainData(
        Article.MainRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMainDataMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method id 0, the only one; bindService passes it to MethodHandlers alongside
   * getMainDataMethod.
   */
  private static final int METHODID_MAIN_DATA = 0;

  /**
   * One handler class implements all four call shapes. It keeps the service and the id of the
   * method it serves, and invoke picks the work by that id.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts hold because MethodHandlers is only created with METHODID_MAIN_DATA next to the
      // MainData descriptor; any other id throws an AssertionError.
      switch (methodId) {
        case METHODID_MAIN_DATA:
          serviceImpl.mainData((Article.MainRequest) request,
              (io.grpc.stub.StreamObserver<Article.MainResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // MainData is unary, so this streaming entry has no case and throws for every id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The definition returned is what a server registers; calls to the MainData path are sent to
   * service.mainData.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getMainDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Article.MainRequest,
              Article.MainResponse>(
                service, METHODID_MAIN_DATA)))
        .build();
  }

  /**
   * Looks up the service by the name GetMain inside Article's file descriptor; a name not in that
   * file gives null.
   */
  private static abstract class GetMainBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    GetMainBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Article.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("GetMain");
    }
  }

  private static final class GetMainFileDescriptorSupplier
      extends GetMainBaseDescriptorSupplier {
    GetMainFileDescriptorSupplier() {}
  }

  /**
   * Attached to the MainData descriptor; each lookup resolves the method by the stored name.
   */
  private static final class GetMainMethodDescriptorSupplier
      extends GetMainBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    GetMainMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Follows the same two-check pattern as getMainDataMethod. The nested call to
    // getMainDataMethod re-enters the GetMainGrpc.class monitor this thread already holds, which
    // Java allows.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GetMainGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new GetMainFileDescriptorSupplier())
              .addMethod(getMainDataMethod())
              .build();
        }
      }
    }
    return result;
  }
}
