/*
 * Entry points that build a new MainRequest or a changed copy through MainRequestKt.Dsl, plus a
 * reader for next_art_date that can return null.
 */
package brileRio.grpc

/**
 * toBuilder starts from this message's values, so the original message stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun Article.MainRequest.copy(block: MainRequestKt.Dsl.() -> kotlin.Unit): Article.MainRequest =
  MainRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializemainRequest")
inline fun mainRequest(block: MainRequestKt.Dsl.() -> kotlin.Unit): Article.MainRequest =
  MainRequestKt.Dsl._create(Article.MainRequest.newBuilder()).apply { block() }._build()
val Article.MainRequestOrBuilder.nextArtDateOrNull: com.google.protobuf.Timestamp?
  get() = if (hasNextArtDate()) getNextArtDate() else null
