/*
 * Builds Article.ShutdownCommand messages through a DSL. shutdownCommand makes a new builder, runs
 * the block on a Dsl wrapping it, then builds. This Dsl exposes no field accessors, so every call
 * returns a message holding only the fresh builder's default contents.
 */
@file:kotlin.jvm.JvmName("ShutdownCommandKtKt")
@file:kotlin.jvm.JvmMultifileClass

package brileRio.grpc

@kotlin.jvm.JvmName("-initializeshutdownCommand")
inline fun shutdownCommand(block: ShutdownCommandKt.Dsl.() -> Unit): brileRio.grpc.Article.ShutdownCommand =
  ShutdownCommandKt.Dsl._create(brileRio.grpc.Article.ShutdownCommand.newBuilder()).apply { block() }._build()
object ShutdownCommandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: brileRio.grpc.Article.ShutdownCommand.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.grpc.Article.ShutdownCommand.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.grpc.Article.ShutdownCommand = _builder.build()
  }
}
