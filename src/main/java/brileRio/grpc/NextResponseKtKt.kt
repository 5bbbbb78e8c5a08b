/*
 * Adds copy, which runs the block on a builder made from an existing NextResponse and returns a
 * new message, and dateOrNull, which is null when date is unset.
 */
@file:kotlin.jvm.JvmName("NextResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package brileRio.grpc

@kotlin.jvm.JvmSynthetic
inline fun Article.NextResponse.copy(block: brileRio.grpc.NextResponseKt.Dsl.() -> kotlin.Unit): Article.NextResponse =
  brileRio.grpc.NextResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val Article.NextResponseOrBuilder.dateOrNull: com.google.protobuf.Timestamp?
  get() = if (hasDate()) getDate() else null
