@file:kotlin.jvm.JvmName("AuthorKtKt")

package brileRio.grpc

/**
 * Constructs a new [Author] using the [AuthorKt] DSL.
 * @param block A lambda in which the [AuthorKt.Dsl] can be configured.
 */
@kotlin.jvm.JvmName("_initializeauthor")
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun author(block: brileRio.grpc.AuthorKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.Author =
  brileRio.grpc.AuthorKt.Dsl._create(brileRio.grpc.Article.Author.newBuilder()).apply { block() }._build()

/**
 * This returns a new Author built from this one's fields plus the block's edits; the receiver is
 * not changed.
 */
@kotlin.jvm.JvmSynthetic
public inline fun brileRio.grpc.Article.Author.copy(block: brileRio.grpc.AuthorKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.Author =
  brileRio.grpc.AuthorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
