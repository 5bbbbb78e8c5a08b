/*
 * Lets client code make, and server code answer, one unary remote call named Close whose request
 * and response are both protobuf Empty messages, so the call carries no data and its outcome is
 * only success or an error status. A client wraps a Channel in a callback, blocking or future
 * stub, and each stub call takes its method descriptor from getCloseMethod. A server implements
 * AsyncService, normally by extending ShutDownImplBase, and bindService links that descriptor to a
 * MethodHandlers object that forwards each request to close. The method and service descriptors
 * are created on first use under the class monitor and kept in volatile static fields.
 */
package brileRio.grpc;

/**
 * Client stubs and server binding for the ShutDown service, whose only method is the unary Close
 * call taking an Empty and returning an Empty.
 */
public final class ShutDownGrpc {

  private ShutDownGrpc() {}

  /**
   * Must equal the package and service name declared in the proto file. The method path becomes
   * "brileRio.grpc.ShutDown/Close", and a server registered under another name answers
   * UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "brileRio.grpc.ShutDown";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCloseMethod;

  /**
   * Lazy, double-checked build: the first unlocked read lets later calls skip the monitor, the
   * second read inside it stops racing threads from building two descriptors, and the volatile
   * field makes the finished descriptor visible to threads that never lock.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCloseMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getCloseMethod;
    if ((getCloseMethod = ShutDownGrpc.getCloseMethod) == null) {
      synchronized (ShutDownGrpc.class) {
        if ((getCloseMethod = ShutDownGrpc.getCloseMethod) == null) {
          // Field and local are set in one statement. Both marshallers come from Empty's default
          // instance, since request and response share that type.
          ShutDownGrpc.getCloseMethod = getCloseMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Close"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new ShutDownMethodDescriptorSupplier("Close"))
              .build();
        }
      }
    }
    return getCloseMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ShutDownStub newStub(io.grpc.Channel channel) {
    // The factory gives AbstractStub a way to construct ShutDownStub; the new stub carries default
    // CallOptions until a copy with other options is made through build.
    io.grpc.stub.AbstractStub.StubFactory<ShutDownStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShutDownStub>() {
        @java.lang.Override
        public ShutDownStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new ShutDownStub(channel, options);
        }
      };
    return ShutDownStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ShutDownBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // A blocking close holds the calling thread until the server replies or the call fails.
    io.grpc.stub.AbstractStub.StubFactory<ShutDownBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShutDownBlockingStub>() {
        @java.lang.Override
        public ShutDownBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new ShutDownBlockingStub(channel, options);
        }
      };
    return ShutDownBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ShutDownFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // A future close returns immediately; the ListenableFuture completes with an Empty or fails
    // with the call's status.
    io.grpc.stub.AbstractStub.StubFactory<ShutDownFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShutDownFutureStub>() {
        @java.lang.Override
        public ShutDownFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new ShutDownFutureStub(channel, options);
        }
      };
    return ShutDownFutureStub.newStub(factory, channel);
  }

  /**
   * Subclass this and override close to serve the call; the final bindService passes this object
   * to the static bindService, so the registration matches getCloseMethod.
   */
  public static abstract class ShutDownImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return ShutDownGrpc.bindService(this);
    }
  }

  /**
   * close may be overridden by any implementation, which then has to be registered through the
   * static bindService.
   */
  public interface AsyncService {

    default void close(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Default used when an implementation leaves close unimplemented; the client receives
      // status UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCloseMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service ShutDown.
   */
  public static final class ShutDownStub
      extends io.grpc.stub.AbstractAsyncStub<ShutDownStub> {
    private ShutDownStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub to produce copies when call options change, so it returns a
     * ShutDownStub over the given channel and options.
     */
    @java.lang.Override
    protected ShutDownStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShutDownStub(channel, callOptions);
    }

    /**
     * Non-blocking: on success responseObserver receives one Empty via onNext and then
     * onCompleted; on failure it receives onError with the status.
     */
    public void close(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCloseMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service ShutDown.
   */
  public static final class ShutDownBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<ShutDownBlockingStub> {
    private ShutDownBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ShutDownBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShutDownBlockingStub(channel, callOptions);
    }

    /**
     * Waits for the reply; the returned Empty carries nothing, so success is the absence of a
     * thrown StatusRuntimeException.
     */
    public com.google.protobuf.Empty close(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCloseMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service ShutDown.
   */
  public static final class ShutDownFutureStub
      extends io.grpc.stub.AbstractFutureStub<ShutDownFutureStub> {
    private ShutDownFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ShutDownFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShutDownFutureStub(channel, callOptions);
    }

    /**
     * With an Empty result the future is useful mainly for knowing when the call finished and
     * whether it failed.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> close(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCloseMethod(), getCallOptions()), request);
    }
  }

  /**
   * Id the handler dispatches on; close is the only method, so it is 0.
   */
  private static final int METHODID_CLOSE = 0;

  /**
   * Declares all four handler interfaces, yet bindService registers it only through
   * asyncUnaryCall, so only the unary invoke is used.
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
      // Only METHODID_CLOSE is ever registered by bindService, so any other id lands in default
      // and throws.
      switch (methodId) {
        case METHODID_CLOSE:
          // The unchecked casts hold because this handler is bound only to the Empty-to-Empty
          // descriptor, making the erased Req and Resp both Empty.
          serviceImpl.close((com.google.protobuf.Empty) request,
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
      // No streaming method exists in this service, so this entry point throws AssertionError for
      // any id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Combines the cached service descriptor with the unary handler for Close, so the server routes
   * the path SERVICE_NAME/Close to the implementation's close.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getCloseMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_CLOSE)))
        .build();
  }

  /**
   * Base supplier that gives gRPC tooling the proto schema: the file comes from Article and the
   * service is looked up there as ShutDown.
   */
  private static abstract class ShutDownBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ShutDownBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Article.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Yields null when the proto file has no service named exactly "ShutDown".
      return getFileDescriptor().findServiceByName("ShutDown");
    }
  }

  private static final class ShutDownFileDescriptorSupplier
      extends ShutDownBaseDescriptorSupplier {
    ShutDownFileDescriptorSupplier() {}
  }

  /**
   * Supplier attached to the method descriptor; it looks up the method named at construction,
   * which getCloseMethod sets to Close.
   */
  private static final class ShutDownMethodDescriptorSupplier
      extends ShutDownBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ShutDownMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, filled once by getServiceDescriptor with the same double-checked
   * pattern.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read; when the field is already set the method returns without locking,
    // and the re-read inside the lock stops a second build.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ShutDownGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // getCloseMethod locks the same class monitor. The monitor is reentrant, so nesting
          // the call here is deadlock-free.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ShutDownFileDescriptorSupplier())
              .addMethod(getCloseMethod())
              .build();
        }
      }
    }
    return result;
  }
}
