/*
 * Lets client code make, and server code answer, one unary remote call named AndroidId that sends
 * an Ident.Id message and receives a protobuf Empty, so the reply carries only the call's success
 * or error status. A client wraps a Channel in a callback, blocking or future stub, and each of
 * their androidId methods takes its method descriptor from getAndroidIdMethod. A server implements
 * AsyncService, usually by extending GetIdentificatorImplBase, and bindService connects that
 * descriptor to a MethodHandlers object that forwards each request to androidId. The method and
 * service descriptors are built lazily under the class monitor and cached in volatile static
 * fields that every caller shares.
 */
package brileRio.ident;

/**
 * Client stubs and server binding for the GetIdentificator service, whose only method is the unary AndroidId
 * call taking an Id and returning an Empty.
 */
public final class GetIdentificatorGrpc {

  private GetIdentificatorGrpc() {}

  /**
   * Must equal the package and service name declared in the proto file. The method path becomes
   * "brileRio.ident.GetIdentificator/AndroidId", and a server registered under another name answers
   * UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "brileRio.ident.GetIdentificator";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Ident.Id,
      com.google.protobuf.Empty> getAndroidIdMethod;

  /**
   * Double-checked locking: the first read without the lock lets every later call return at once,
   * the repeated read under the lock keeps two threads from both building the descriptor, and the
   * volatile field guarantees other threads see it fully built.
   */
  public static io.grpc.MethodDescriptor<Ident.Id,
      com.google.protobuf.Empty> getAndroidIdMethod() {
    io.grpc.MethodDescriptor<Ident.Id, com.google.protobuf.Empty> getAndroidIdMethod;
    if ((getAndroidIdMethod = GetIdentificatorGrpc.getAndroidIdMethod) == null) {
      synchronized (GetIdentificatorGrpc.class) {
        if ((getAndroidIdMethod = GetIdentificatorGrpc.getAndroidIdMethod) == null) {
          // Field and local are assigned together. The request marshaller is built from Ident.Id's
          // default instance and the response marshaller from Empty's, so each side parses exactly
          // its own message type.
          GetIdentificatorGrpc.getAndroidIdMethod = getAndroidIdMethod =
              io.grpc.MethodDescriptor.<Ident.Id, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AndroidId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Ident.Id.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new GetIdentificatorMethodDescriptorSupplier("AndroidId"))
              .build();
        }
      }
    }
    return getAndroidIdMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GetIdentificatorStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub construct GetIdentificatorStub; the returned stub has default
    // CallOptions, and variants with deadlines or other options are copies made through build.
    io.grpc.stub.AbstractStub.StubFactory<GetIdentificatorStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetIdentificatorStub>() {
        @java.lang.Override
        public GetIdentificatorStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetIdentificatorStub(channel, options);
        }
      };
    return GetIdentificatorStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GetIdentificatorBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // androidId on this stub holds the calling thread until the server replies or the call fails.
    io.grpc.stub.AbstractStub.StubFactory<GetIdentificatorBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetIdentificatorBlockingStub>() {
        @java.lang.Override
        public GetIdentificatorBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetIdentificatorBlockingStub(channel, options);
        }
      };
    return GetIdentificatorBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GetIdentificatorFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // androidId on this stub returns a ListenableFuture at once; it completes with an Empty or
    // fails with the call's status.
    io.grpc.stub.AbstractStub.StubFactory<GetIdentificatorFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetIdentificatorFutureStub>() {
        @java.lang.Override
        public GetIdentificatorFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetIdentificatorFutureStub(channel, options);
        }
      };
    return GetIdentificatorFutureStub.newStub(factory, channel);
  }

  /**
   * Subclass this and override androidId to handle the call; the final bindService delegates to
   * the static bindService, so the registration always uses getAndroidIdMethod.
   */
  public static abstract class GetIdentificatorImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return GetIdentificatorGrpc.bindService(this);
    }
  }

  /**
   * An implementation overrides androidId and must then be registered through the static
   * bindService to receive calls.
   */
  public interface AsyncService {

    default void androidId(Ident.Id request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Default used when an implementation leaves androidId unimplemented; the client receives
      // status UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAndroidIdMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service GetIdentificator.
   */
  public static final class GetIdentificatorStub
      extends io.grpc.stub.AbstractAsyncStub<GetIdentificatorStub> {
    private GetIdentificatorStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a copy with changed call options is needed, so it returns
     * a GetIdentificatorStub over the given channel and options.
     */
    @java.lang.Override
    protected GetIdentificatorStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetIdentificatorStub(channel, callOptions);
    }

    /**
     * Does not wait: on success responseObserver gets one Empty through onNext followed by
     * onCompleted, and on failure onError with the status.
     */
    public void androidId(Ident.Id request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAndroidIdMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service GetIdentificator.
   */
  public static final class GetIdentificatorBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<GetIdentificatorBlockingStub> {
    private GetIdentificatorBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetIdentificatorBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetIdentificatorBlockingStub(channel, callOptions);
    }

    /**
     * Waits for the server; because the reply is Empty, success is signalled only by no
     * StatusRuntimeException being thrown.
     */
    public com.google.protobuf.Empty androidId(Ident.Id request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAndroidIdMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service GetIdentificator.
   */
  public static final class GetIdentificatorFutureStub
      extends io.grpc.stub.AbstractFutureStub<GetIdentificatorFutureStub> {
    private GetIdentificatorFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetIdentificatorFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetIdentificatorFutureStub(channel, callOptions);
    }

    /**
     * The future yields an Empty, so it serves to learn when the call ended and whether it failed.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> androidId(
        Ident.Id request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAndroidIdMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch id for MethodHandlers; the service has one method, so its id is 0.
   */
  private static final int METHODID_ANDROID_ID = 0;

  /**
   * Implements every handler interface so one class could cover all call types, but bindService
   * hands it only to asyncUnaryCall, so the unary invoke is the path taken.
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
      // bindService registers this handler with METHODID_ANDROID_ID only, so the default branch
      // throws.
      switch (methodId) {
        case METHODID_ANDROID_ID:
          // The unchecked casts hold because the handler is bound only to the Ident.Id-to-Empty
          // descriptor, so the erased Req and Resp are exactly those types.
          serviceImpl.androidId((Ident.Id) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service defines no streaming method, so this entry point throws AssertionError
      // whatever the id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration from the cached service descriptor and the unary handler for
   * AndroidId, so the path SERVICE_NAME/AndroidId reaches the implementation's androidId.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getAndroidIdMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Ident.Id,
              com.google.protobuf.Empty>(
                service, METHODID_ANDROID_ID)))
        .build();
  }

  /**
   * Base supplier exposing the proto schema to gRPC tooling; unlike the other services here it
   * takes its file descriptor from Ident and finds GetIdentificator inside it.
   */
  private static abstract class GetIdentificatorBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    GetIdentificatorBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Ident.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Yields null when the proto file has no service named exactly "GetIdentificator".
      return getFileDescriptor().findServiceByName("GetIdentificator");
    }
  }

  private static final class GetIdentificatorFileDescriptorSupplier
      extends GetIdentificatorBaseDescriptorSupplier {
    GetIdentificatorFileDescriptorSupplier() {}
  }

  /**
   * Supplier attached to the method descriptor; it resolves the method named at construction,
   * which getAndroidIdMethod sets to AndroidId.
   */
  private static final class GetIdentificatorMethodDescriptorSupplier
      extends GetIdentificatorBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    GetIdentificatorMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, set once by getServiceDescriptor under the same double-checked
   * pattern as the method descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // One volatile read into result; if already set, the method returns without locking, and the
    // locked re-read prevents building the descriptor twice.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GetIdentificatorGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // getAndroidIdMethod locks the same class monitor. The monitor is reentrant, so nesting
          // the call here is deadlock-free.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new GetIdentificatorFileDescriptorSupplier())
              .addMethod(getAndroidIdMethod())
              .build();
        }
      }
    }
    return result;
  }
}
