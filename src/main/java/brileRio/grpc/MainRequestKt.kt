/*
 * Lets Kotlin code fill or edit an Article.MainRequest by assigning properties inside a lambda.
 * mainRequest and copy wrap a builder through _create, run the caller's block, then call _build.
 * Every getter, setter and clear call forwards to that one wrapped builder, which holds all the
 * state.
 */
package brileRio.grpc

/**
 * ```
 *main format
 * ```
 *
 * Protobuf type `brileRio.grpc.MainRequest`
 */
object MainRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Article.MainRequest.Builder
  ) {
    /**
     * Internal but published, so the public inline mainRequest and copy functions can reach the
     * private constructor from other modules.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Article.MainRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Article.MainRequest = _builder.build()

    /**
     * `uint32 msg_id = 1;`
     */
    var msgId: kotlin.Int
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      /**
       * The uint32 value is kept in a signed Int, so 3000000000 appears as -1294967296.
       */
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    /**
     * `uint32 msg_id = 1;`
     */
    fun clearMsgId() {
      _builder.clearMsgId()
    }

    /**
     * `.brileRio.grpc.MainRequest.Lang lang = 2;`
     */
    var lang: Article.MainRequest.Lang
      @JvmName("getLang")
      get() = _builder.getLang()
      @JvmName("setLang")
      set(value) {
        _builder.setLang(value)
      }
    /**
     * `.brileRio.grpc.MainRequest.Lang lang = 2;`
     */
    var langValue: kotlin.Int
      /**
       * Gives the raw enum number, which can be read even when it matches no Lang constant.
       */
      @JvmName("getLangValue")
      get() = _builder.getLangValue()
      @JvmName("setLangValue")
      set(value) {
        _builder.setLangValue(value)
      }
    /**
     * `.brileRio.grpc.MainRequest.Lang lang = 2;`
     */
    fun clearLang() {
      _builder.clearLang()
    }

    /**
     * `.google.protobuf.Timestamp next_art_date = 3;`
     */
    var nextArtDate: com.google.protobuf.Timestamp
      /**
       * Yields the default Timestamp, not null, when the field is unset; hasNextArtDate tells the
       * two apart.
       */
      @JvmName("getNextArtDate")
      get() = _builder.getNextArtDate()
      @JvmName("setNextArtDate")
      set(value) {
        _builder.setNextArtDate(value)
      }
    /**
     * `.google.protobuf.Timestamp next_art_date = 3;`
     */
    fun clearNextArtDate() {
      _builder.clearNextArtDate()
    }
    /**
     * `.google.protobuf.Timestamp next_art_date = 3;`
     * @return Whether the nextArtDate field is set.
     */
    fun hasNextArtDate(): kotlin.Boolean {
      return _builder.hasNextArtDate()
    }
    /**
     * `.google.protobuf.Timestamp next_art_date = 3;`
     */
    val MainRequestKt.Dsl.nextArtDateOrNull: com.google.protobuf.Timestamp?
      get() = _builder.nextArtDateOrNull
  }
}
