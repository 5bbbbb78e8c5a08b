/*
 * Adds copy, which builds a new ShutdownCommand from this message's builder after running the
 * block on it.
 */
@file:kotlin.jvm.JvmName("ShutdownCommandKtKt")
@file:kotlin.jvm.JvmMultifileClass

package brileRio.grpc

@kotlin.jvm.JvmSynthetic
inline fun Article.ShutdownCommand.copy(block: brileRio.grpc.ShutdownCommandKt.Dsl.() -> kotlin.Unit): Article.ShutdownCommand =
  brileRio.grpc.ShutdownCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
