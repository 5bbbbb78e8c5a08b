/*
 * Wires up one unary call, ArticleData, which sends one Article.ArticleRequest and receives one
 * Article.ArticleResponse. A single MethodDescriptor is built lazily and cached in a volatile
 * static field; it holds the protobuf marshallers and the full method name. The three client stubs
 * open every call on their Channel with that descriptor. On the server side, bindService registers
 * the same descriptor and routes incoming calls to an AsyncService's articleData through
 * MethodHandlers, keyed by a numeric method id.
 */
package brileRio.grpc;

public final class GetArticleGrpc {

  private GetArticleGrpc() {}

  /**
   * Must match the package and service name in the proto file. The method path is built from it as
   * "brileRio.grpc.GetArticle/ArticleData", so a mismatch makes the server answer UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "brileRio.grpc.GetArticle";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Article.ArticleRequest,
      Article.ArticleResponse> getArticleDataMethod;

  public static io.grpc.MethodDescriptor<Article.ArticleRequest,
      Article.ArticleResponse> getArticleDataMethod() {
    // Double-checked locking: the volatile field is read once into this local on the fast path,
    // then read again under the class lock. That way two threads racing on the first call still
    // build only one descriptor, and volatile makes the finished object visible to threads that
    // never take the lock.
    io.grpc.MethodDescriptor<Article.ArticleRequest, Article.ArticleResponse> getArticleDataMethod;
    if ((getArticleDataMethod = GetArticleGrpc.getArticleDataMethod) == null) {
      synchronized (GetArticleGrpc.class) {
        if ((getArticleDataMethod = GetArticleGrpc.getArticleDataMethod) == null) {
          // Field and local are set together, so the return below needs no second volatile read.
          // UNARY means exactly one request and one response. Each marshaller parses incoming
          // bytes into its message type, using that type's default instance.
          GetArticleGrpc.getArticleDataMethod = getArticleDataMethod =
              io.grpc.MethodDescriptor.<Article.ArticleRequest, Article.ArticleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ArticleData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Article.ArticleRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Article.ArticleResponse.getDefaultInstance()))
              .setSchemaDescriptor(new GetArticleMethodDescriptorSupplier("ArticleData"))
              .build();
        }
      }
    }
    return getArticleDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GetArticleStub newStub(io.grpc.Channel channel) {
    // The stub constructors are private, so AbstractStub.newStub creates the first stub through
    // this factory with the channel and default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<GetArticleStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetArticleStub>() {
        @java.lang.Override
        public GetArticleStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetArticleStub(channel, options);
        }
      };
    return GetArticleStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GetArticleBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Uses the same factory pattern; the stub returned here waits on the calling thread for each
    // reply.
    io.grpc.stub.AbstractStub.StubFactory<GetArticleBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetArticleBlockingStub>() {
        @java.lang.Override
        public GetArticleBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetArticleBlockingStub(channel, options);
        }
      };
    return GetArticleBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GetArticleFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<GetArticleFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GetArticleFutureStub>() {
        @java.lang.Override
        public GetArticleFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new GetArticleFutureStub(channel, options);
        }
      };
    return GetArticleFutureStub.newStub(factory, channel);
  }

  /**
   * Servers extend this class and override articleData. Because bindService is final, registration
   * always goes through the static GetArticleGrpc.bindService with this object as the handler.
   */
  public static abstract class GetArticleImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return GetArticleGrpc.bindService(this);
    }
  }

  public interface AsyncService {

    default void articleData(Article.ArticleRequest request,
        io.grpc.stub.StreamObserver<Article.ArticleResponse> responseObserver) {
      // Without an override, every request is answered with an UNIMPLEMENTED status through the
      // observer instead of a response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getArticleDataMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service GetArticle.
   */
  public static final class GetArticleStub
      extends io.grpc.stub.AbstractAsyncStub<GetArticleStub> {
    /**
     * AbstractStub's with-methods, such as setting a deadline, call build below to get a copy that
     * uses new CallOptions on the same channel.
     */
    private GetArticleStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetArticleStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetArticleStub(channel, callOptions);
    }

    /**
     * Returns at once; the response arrives through onNext and then onCompleted, or onError
     * carries the failure status.
     */
    public void articleData(Article.ArticleRequest request,
        io.grpc.stub.StreamObserver<Article.ArticleResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getArticleDataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service GetArticle.
   */
  public static final class GetArticleBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<GetArticleBlockingStub> {
    private GetArticleBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetArticleBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetArticleBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server replies; a failed call is thrown as a StatusRuntimeException rather
     * than returned.
     */
    public Article.ArticleResponse articleData(Article.ArticleRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getArticleDataMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service GetArticle.
   */
  public static final class GetArticleFutureStub
      extends io.grpc.stub.AbstractFutureStub<GetArticleFutureStub> {
    private GetArticleFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GetArticleFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GetArticleFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Article.ArticleResponse> articleData(
        Article.ArticleRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getArticleDataMethod(), getCallOptions()), request);
    }
  }

  /**
   * The only id; bindService pairs it with getArticleDataMethod, and MethodHandlers switches on
   * it.
   */
  private static final int METHODID_ARTICLE_DATA = 0;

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
      // The unchecked casts rely on bindService pairing this id only with the ArticleData
      // descriptor, whose request marshaller yields ArticleRequest objects.
      switch (methodId) {
        case METHODID_ARTICLE_DATA:
          serviceImpl.articleData((Article.ArticleRequest) request,
              (io.grpc.stub.StreamObserver<Article.ArticleResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service declares no streaming method, so every id throws here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The resulting definition is what a gRPC server registers; calls to ArticleData are dispatched
   * to service.articleData.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getArticleDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Article.ArticleRequest,
              Article.ArticleResponse>(
                service, METHODID_ARTICLE_DATA)))
        .build();
  }

  /**
   * Supplies proto schema data to descriptor-based tools. The file comes from
   * Article.getDescriptor(), and the service is looked up by the name GetArticle, which yields
   * null if the file declares no service by that name.
   */
  private static abstract class GetArticleBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    GetArticleBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Article.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("GetArticle");
    }
  }

  private static final class GetArticleFileDescriptorSupplier
      extends GetArticleBaseDescriptorSupplier {
    GetArticleFileDescriptorSupplier() {}
  }

  private static final class GetArticleMethodDescriptorSupplier
      extends GetArticleBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    GetArticleMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method by name on each call; the result is null if the service has no method
      // named methodName.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Uses the same double-checked locking as getArticleDataMethod. Calling that method while
    // holding the class lock is allowed because Java monitors are reentrant and both lock
    // GetArticleGrpc.class.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GetArticleGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new GetArticleFileDescriptorSupplier())
              .addMethod(getArticleDataMethod())
              .build();
        }
      }
    }
    return result;
  }
}
