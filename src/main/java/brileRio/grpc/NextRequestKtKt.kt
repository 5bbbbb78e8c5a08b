/*
 * Entry points that build a new NextRequest or a modified copy through NextRequestKt.Dsl, plus a
 * date reader that can return null.
 */
package brileRio.grpc

@kotlin.jvm.JvmSynthetic
inline fun Article.NextRequest.copy(block: NextRequestKt.Dsl.() -> kotlin.Unit): Article.NextRequest =
  NextRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Starts from an empty builder, so any field the block leaves alone keeps its default value.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializenextRequest")
inline fun nextRequest(block: NextRequestKt.Dsl.() -> kotlin.Unit): Article.NextRequest =
  NextRequestKt.Dsl._create(Article.NextRequest.newBuilder()).apply { block() }._build()
val Article.NextRequestOrBuilder.dateOrNull: com.google.protobuf.Timestamp?
  get() = if (hasDate()) getDate() else null
