/*
 * Builds Article.NextResponse messages through a Kotlin DSL. nextResponse opens a fresh builder,
 * wraps it in Dsl, runs the caller's block against it and then builds the message. Every Dsl
 * property reads or writes that one wrapped builder, so only its state at the end of the block
 * reaches the result. The file annotations merge these top-level functions into one JVM class
 * shared with NextResponseKtKt.
 */
@file:kotlin.jvm.JvmName("NextResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package brileRio.grpc

@kotlin.jvm.JvmName("-initializenextResponse")
inline fun nextResponse(block: NextResponseKt.Dsl.() -> Unit): brileRio.grpc.Article.NextResponse =
  NextResponseKt.Dsl._create(brileRio.grpc.Article.NextResponse.newBuilder()).apply { block() }._build()
object NextResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: brileRio.grpc.Article.NextResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.grpc.Article.NextResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.grpc.Article.NextResponse = _builder.build()

    /**
     * <code>.google.protobuf.Timestamp date;</code>
     */
     var date: com.google.protobuf.Timestamp
      @JvmName("getDate")
      get() = _builder.getDate()
      @JvmName("setDate")
      set(value) {
        _builder.setDate(value)
      }
    /**
     * <code>.google.protobuf.Timestamp date;</code>
     */
    fun clearDate() {
      _builder.clearDate()
    }
    /**
     * <code>.google.protobuf.Timestamp date;</code>
     * @return Whether the date field is set.
     */
    fun hasDate(): kotlin.Boolean {
      return _builder.hasDate()
    }
    /**
     * Delegates to the builder-level dateOrNull extension, so the block gets null rather than a
     * default Timestamp when date is unset and can tell the two apart.
     */
    val NextResponseKt.Dsl.dateOrNull: com.google.protobuf.Timestamp?
      get() = _builder.dateOrNull

    /**
     * <code>int32 msg_id;</code>
     */
     var msgId: kotlin.Int
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    /**
     * <code>int32 msg_id;</code>
     */
    fun clearMsgId() {
      _builder.clearMsgId()
    }
  }
}
