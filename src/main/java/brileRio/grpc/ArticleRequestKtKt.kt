@file:kotlin.jvm.JvmName("ArticleRequestKtKt")

package brileRio.grpc

/**
 * Constructs a new [ArticleRequest] using the [ArticleRequestKt] DSL.
 * @param block A lambda in which the [ArticleRequestKt.Dsl] can be configured.
 */
@kotlin.jvm.JvmName("_initializearticleRequest")
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun articleRequest(block: brileRio.grpc.ArticleRequestKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.ArticleRequest =
  brileRio.grpc.ArticleRequestKt.Dsl._create(brileRio.grpc.Article.ArticleRequest.newBuilder()).apply { block() }._build()

/**
 * The builder starts from this message, so fields the block leaves alone keep their values. The
 * receiver is unchanged and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun brileRio.grpc.Article.ArticleRequest.copy(block: brileRio.grpc.ArticleRequestKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.ArticleRequest =
  brileRio.grpc.ArticleRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
