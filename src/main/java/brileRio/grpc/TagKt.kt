/*
 * Builds Article.Tag messages through a DSL. tag creates a builder, runs the caller's block on a
 * Dsl wrapping it, and builds the result. The key and link properties read and write the wrapped
 * builder directly, and their clear methods reset that field. Only the builder's state at the end
 * of the block reaches the returned message.
 */
package brileRio.grpc

@kotlin.jvm.JvmName("-initializetag")
inline fun tag(block: TagKt.Dsl.() -> Unit): brileRio.grpc.Article.Tag =
  TagKt.Dsl._create(brileRio.grpc.Article.Tag.newBuilder()).apply { block() }._build()
object TagKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: brileRio.grpc.Article.Tag.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.grpc.Article.Tag.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.grpc.Article.Tag = _builder.build()

    /**
     * <code>string key;</code>
     */
     var key: kotlin.String
      @JvmName("getKey")
      get() = _builder.getKey()
      @JvmName("setKey")
      set(value) {
        _builder.setKey(value)
      }
    /**
     * <code>string key;</code>
     */
    fun clearKey() {
      _builder.clearKey()
    }

    /**
     * <code>string link;</code>
     */
     var link: kotlin.String
      @JvmName("getLink")
      get() = _builder.getLink()
      @JvmName("setLink")
      set(value) {
        _builder.setLink(value)
      }
    /**
     * <code>string link;</code>
     */
    fun clearLink() {
      _builder.clearLink()
    }
  }
}
