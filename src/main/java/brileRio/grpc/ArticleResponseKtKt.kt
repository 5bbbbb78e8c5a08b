@file:kotlin.jvm.JvmName("ArticleResponseKtKt")

package brileRio.grpc

/**
 * Constructs a new [ArticleResponse] using the [ArticleResponseKt] DSL.
 * @param block A lambda in which the [ArticleResponseKt.Dsl] can be configured.
 */
@kotlin.jvm.JvmName("_initializearticleResponse")
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun articleResponse(block: brileRio.grpc.ArticleResponseKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.ArticleResponse =
  brileRio.grpc.ArticleResponseKt.Dsl._create(brileRio.grpc.Article.ArticleResponse.newBuilder()).apply { block() }._build()

/**
 * The block edits a builder that starts from this message, so repeated fields begin with their
 * existing entries and add appends to them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun brileRio.grpc.Article.ArticleResponse.copy(block: brileRio.grpc.ArticleResponseKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.ArticleResponse =
  brileRio.grpc.ArticleResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
