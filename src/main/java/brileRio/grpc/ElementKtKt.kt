@file:kotlin.jvm.JvmName("ElementKtKt")

package brileRio.grpc

/**
 * Constructs a new [Element] using the [ElementKt] DSL.
 * @param block A lambda in which the [ElementKt.Dsl] can be configured.
 */
@kotlin.jvm.JvmName("_initializeelement")
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun element(block: brileRio.grpc.ElementKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.Element =
  brileRio.grpc.ElementKt.Dsl._create(brileRio.grpc.Article.Element.newBuilder()).apply { block() }._build()

/**
 * The block edits a builder that starts from this Element, so fields it does not touch keep their
 * current values in the returned copy.
 */
@kotlin.jvm.JvmSynthetic
public inline fun brileRio.grpc.Article.Element.copy(block: brileRio.grpc.ElementKt.Dsl.() -> kotlin.Unit): brileRio.grpc.Article.Element =
  brileRio.grpc.ElementKt.Dsl._create(this.toBuilder()).apply { block() }._build()
