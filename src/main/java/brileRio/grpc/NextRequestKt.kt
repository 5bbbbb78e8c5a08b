/*
 * Lets Kotlin code fill or edit an Article.NextRequest, the request type of the nextData call, by
 * assigning date and lang inside a lambda. nextRequest and copy wrap a builder through _create,
 * run the block, then call _build; each accessor forwards to that one builder.
 */
package brileRio.grpc

/**
 * ```
 * nextDataRequest
 * ```
 *
 * Protobuf type `brileRio.grpc.NextRequest`
 */
object NextRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Article.NextRequest.Builder
  ) {
    /**
     * Published so the public inline nextRequest and copy functions can reach the private
     * constructor.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Article.NextRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Article.NextRequest = _builder.build()

    /**
     * `.google.protobuf.Timestamp date = 1;`
     */
    var date: com.google.protobuf.Timestamp
      /**
       * An unset date yields the default Timestamp, not null; hasDate or dateOrNull tells the two
       * apart.
       */
      @JvmName("getDate")
      get() = _builder.getDate()
      @JvmName("setDate")
      set(value) {
        _builder.setDate(value)
      }
    /**
     * `.google.protobuf.Timestamp date = 1;`
     */
    fun clearDate() {
      _builder.clearDate()
    }
    /**
     * `.google.protobuf.Timestamp date = 1;`
     * @return Whether the date field is set.
     */
    fun hasDate(): kotlin.Boolean {
      return _builder.hasDate()
    }
    /**
     * `.google.protobuf.Timestamp date = 1;`
     */
    val NextRequestKt.Dsl.dateOrNull: com.google.protobuf.Timestamp?
      get() = _builder.dateOrNull

    /**
     * `.brileRio.grpc.NextRequest.Lang lang = 2;`
     */
    var lang: Article.NextRequest.Lang
      @JvmName("getLang")
      get() = _builder.getLang()
      @JvmName("setLang")
      set(value) {
        _builder.setLang(value)
      }
    /**
     * `.brileRio.grpc.NextRequest.Lang lang = 2;`
     */
    var langValue: kotlin.Int
      /**
       * Gives the raw enum number, which is kept even when no Lang constant matches it.
       */
      @JvmName("getLangValue")
      get() = _builder.getLangValue()
      @JvmName("setLangValue")
      set(value) {
        _builder.setLangValue(value)
      }
    /**
     * `.brileRio.grpc.NextRequest.Lang lang = 2;`
     */
    fun clearLang() {
      _builder.clearLang()
    }
  }
}
