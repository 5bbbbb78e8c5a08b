/*
 * Lets client code make, and server code answer, one unary remote call that sends an
 * Article.NextRequest and gets back an Article.NextResponse. A client wraps a Channel in a
 * callback, blocking or future stub, and each stub call fetches its method descriptor from
 * getNextDataMethod. A server implements AsyncService, usually through GetNextImplBase, and
 * bindService pairs that descriptor with a MethodHandlers object that forwards each request to
 * nextData. Both descriptors are built lazily under the class monitor and cached in volatile
 * static fields shared by all callers.
 */
package brileRio.grpc;

/**
 * Client stubs and server binding for the GetNext service, whose only method is the unary NextData
 * call taking a NextRequest and returning a NextResponse.
 */
public final class GetNextGrpc {

  private GetNextGrpc() {}

  /**
   * Must equal the package and service name declared in the proto file. The method path becomes
   * "brileRio.grpc.GetNext/NextData", and a server registered under another name answers
   * UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "brileRio.grpc.GetNext";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Article.NextRequest,
      Article.NextResponse> getNextDataMethod;

  /**
   * Double-checked locking: the unlocked read spares later calls the monitor, the re-read under
   * the lock stops two racing threads from each building a descriptor, and the volatile field
   * publishes the finished object to threads that never take the lock.
   */
  public static io.grpc.MethodDescriptor<Article.NextRequest,
      Article.NextResponse> getNextDataMethod() {
    io.grpc.MethodDescriptor<Article.NextRequest, Article.NextResponse> getNextDataMethod;
    if ((getNextDataMethod = GetNextGrpc.getNextDataMethod) == null) {
      synchronized (GetNextGrpc.class) {
        if ((getNextDataMethod = GetNextGrpc.getNextDataMethod) == null) {
          // Assigns field and local together. UNARY makes gRPC expect exactly one request and one
          // response, and the marshallers built from the default instances serialize and parse the
          // two message types.
          GetNextGrpc.getNextDataMethod = getNextDataMethod =
              io.grpc.MethodDescriptor.<Article.NextRequest, Article.NextResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "NextData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Article.NextRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Article.NextResponse.getDefaultInstance()))
              .setSchemaDescriptor(new GetNextMethodDescriptorSupplier("NextData"))
              .build();
        }
      }
    }
    return getNextDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GetNextStub newStub(io.grpc.Channel channel) {
    // The anonymous factory tells AbstractStub how to construct this stub type; the stub starts
    // with default CallOptions, and deadlines or other options are added later through copies made
    // by build.
    io.grpc.stub.AbstractStub.StubFactory<GetNextStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetNextStub>() {
        @java.lang.Override
        public GetNextStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetNextStub(channel, options);
        }
      };
    return GetNextStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GetNextBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub wait on the calling thread until the response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<GetNextBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetNextBlockingStub>() {
        @java.lang.Override
        public GetNextBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetNextBlockingStub(channel, options);
        }
      };
    return GetNextBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GetNextFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on this stub return at once with a ListenableFuture that completes with the response
    // or fails with the call's status.
    io.grpc.stub.AbstractStub.StubFactory<GetNextFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetNextFutureStub>() {
        @java.lang.Override
        public GetNextFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetNextFutureStub(channel, options);
        }
      };
    return GetNextFutureStub.newStub(factory, channel);
  }

  /**
   * Extend this and override nextData to serve the call; the final bindService hands this object
   * to the static bindService, so the registration cannot diverge from the descriptor.
   */
  public static abstract class GetNextImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return GetNextGrpc.bindService(this);
    }
  }

  /**
   * Implementing this directly instead of extending GetNextImplBase also works, as long as the
   * object is then passed to the static bindService.
   */
  public interface AsyncService {

    default void nextData(Article.NextRequest request,
        io.grpc.stub.StreamObserver<Article.NextResponse> responseObserver) {
      // Default used when an implementation leaves nextData unimplemented; the client receives
      // status UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNextDataMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service GetNext.
   */
  public static final class GetNextStub
      extends io.grpc.stub.AbstractAsyncStub<GetNextStub> {
    private GetNextStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make a copy whenever call options change, so it must return this
     * same stub type over the new options.
     */
    @java.lang.Override
    protected GetNextStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetNextStub(channel, callOptions);
    }

    /**
     * Returns without waiting; responseObserver later gets one onNext then onCompleted on success,
     * or onError carrying the status on failure.
     */
    public void nextData(Article.NextRequest request,
        io.grpc.stub.StreamObserver<Article.NextResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNextDataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service GetNext.
   */
  public static final class GetNextBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<GetNextBlockingStub> {
    private GetNextBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetNextBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetNextBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server answers; a failed call is thrown as a StatusRuntimeException rather
     * than returned.
     */
    public Article.NextResponse nextData(Article.NextRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNextDataMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service GetNext.
   */
  public static final class GetNextFutureStub
      extends io.grpc.stub.AbstractFutureStub<GetNextFutureStub> {
    private GetNextFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetNextFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetNextFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Article.NextResponse> nextData(
        Article.NextRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNextDataMethod(), getCallOptions()), request);
    }
  }

  /**
   * Id that MethodHandlers switches on to choose the service method; with one method it is 0.
   */
  private static final int METHODID_NEXT_DATA = 0;

  /**
   * Implements all four handler interfaces so one class could serve any call type, but bindService
   * hands it only to asyncUnaryCall, so the unary invoke is the one reached.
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
      // The default branch throws because bindService registers this handler with
      // METHODID_NEXT_DATA only.
      switch (methodId) {
        case METHODID_NEXT_DATA:
          // The unchecked casts hold because this handler is paired only with the
          // NextRequest/NextResponse descriptor, so the erased Req and Resp are those types.
          serviceImpl.nextData((Article.NextRequest) request,
              (io.grpc.stub.StreamObserver<Article.NextResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Streaming entry point; the service declares no streaming method, so any id reaches default
      // and throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration from the cached service descriptor plus the unary handler for
   * NextData, so requests on the path SERVICE_NAME/NextData reach the service's nextData.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getNextDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Article.NextRequest,
              Article.NextResponse>(
                service, METHODID_NEXT_DATA)))
        .build();
  }

  /**
   * Descriptor suppliers let gRPC tooling read the proto schema behind the descriptors; this base
   * resolves the file from Article and the GetNext service within it.
   */
  private static abstract class GetNextBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    GetNextBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Article.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Yields null when the proto file has no service named exactly "GetNext".
      return getFileDescriptor().findServiceByName("GetNext");
    }
  }

  private static final class GetNextFileDescriptorSupplier
      extends GetNextBaseDescriptorSupplier {
    GetNextFileDescriptorSupplier() {}
  }

  /**
   * Attached to the method descriptor; adds a lookup by the name given at construction, which
   * getNextDataMethod sets to NextData.
   */
  private static final class GetNextMethodDescriptorSupplier
      extends GetNextBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    GetNextMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, guarded by the same double-checked pattern as the method
   * descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // One volatile read; once the field is set, calls return it without locking, and the re-read
    // under the lock prevents a second build.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GetNextGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // getNextDataMethod locks the same class monitor. The monitor is reentrant, so nesting
          // the call here is deadlock-free.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new GetNextFileDescriptorSupplier())
              .addMethod(getNextDataMethod())
              .build();
        }
      }
    }
    return result;
  }
}
