/*
 * Entry points that build a new MainResponse or a modified copy through MainResponseKt.Dsl, plus a
 * reader for add_date that can return null.
 */
package brileRio.grpc

@kotlin.jvm.JvmSynthetic
inline fun Article.MainResponse.copy(block: MainResponseKt.Dsl.() -> kotlin.Unit): Article.MainResponse =
  MainResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializemainResponse")
inline fun mainResponse(block: MainResponseKt.Dsl.() -> kotlin.Unit): Article.MainResponse =
  MainResponseKt.Dsl._create(Article.MainResponse.newBuilder()).apply { block() }._build()
/**
 * Returns null when add_date was never set, instead of the default Timestamp.
 */
val Article.MainResponseOrBuilder.addDateOrNull: com.google.protobuf.Timestamp?
  get() = if (hasAddDate()) getAddDate() else null
