/*
 * Lets Kotlin code fill or edit an Article.MainResponse by assigning properties inside a lambda.
 * mainResponse and copy wrap a builder through _create, run the caller's block, then call _build.
 * Each accessor and clear call forwards to that one wrapped builder, so all state lives there, and
 * later builder edits do not change an already built message.
 */
package brileRio.grpc

/**
 * Protobuf type `brileRio.grpc.MainResponse`
 */
object MainResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Article.MainResponse.Builder
  ) {
    /**
     * Internal but published, because the public inline mainResponse and copy functions must call
     * the private constructor from other modules.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Article.MainResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the caller's block, so every assignment made in the block lands in the
     * returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Article.MainResponse = _builder.build()

    /**
     * `uint32 msg_id = 1;`
     */
    var msgId: kotlin.Int
      /**
       * The uint32 value shares Int's bits, so a wire value of 3000000000 reads as -1294967296.
       */
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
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
     * `string title = 2;`
     */
    var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * `string title = 2;`
     */
    fun clearTitle() {
      // Resets the field to the empty string, which is the same value an unset string field
      // reports.
      _builder.clearTitle()
    }

    /**
     * `string brief = 3;`
     */
    var brief: kotlin.String
      @JvmName("getBrief")
      get() = _builder.getBrief()
      @JvmName("setBrief")
      set(value) {
        _builder.setBrief(value)
      }
    /**
     * `string brief = 3;`
     */
    fun clearBrief() {
      _builder.clearBrief()
    }

    /**
     * `string date = 4;`
     */
    var date: kotlin.String
      @JvmName("getDate")
      get() = _builder.getDate()
      @JvmName("setDate")
      set(value) {
        _builder.setDate(value)
      }
    /**
     * `string date = 4;`
     */
    fun clearDate() {
      _builder.clearDate()
    }

    /**
     * `string media_link = 5;`
     */
    var mediaLink: kotlin.String
      @JvmName("getMediaLink")
      get() = _builder.getMediaLink()
      @JvmName("setMediaLink")
      set(value) {
        _builder.setMediaLink(value)
      }
    /**
     * `string media_link = 5;`
     */
    fun clearMediaLink() {
      _builder.clearMediaLink()
    }

    /**
     * `bool is_video = 6;`
     */
    var isVideo: kotlin.Boolean
      @JvmName("getIsVideo")
      get() = _builder.getIsVideo()
      @JvmName("setIsVideo")
      set(value) {
        _builder.setIsVideo(value)
      }
    /**
     * `bool is_video = 6;`
     */
    fun clearIsVideo() {
      _builder.clearIsVideo()
    }

    /**
     * `.google.protobuf.Timestamp add_date = 7;`
     */
    var addDate: com.google.protobuf.Timestamp
      /**
       * An unset add_date reads as the default Timestamp rather than null; check hasAddDate or
       * addDateOrNull first.
       */
      @JvmName("getAddDate")
      get() = _builder.getAddDate()
      @JvmName("setAddDate")
      set(value) {
        _builder.setAddDate(value)
      }
    /**
     * `.google.protobuf.Timestamp add_date = 7;`
     */
    fun clearAddDate() {
      // After clearing, hasAddDate returns false again.
      _builder.clearAddDate()
    }
    /**
     * `.google.protobuf.Timestamp add_date = 7;`
     * @return Whether the addDate field is set.
     */
    fun hasAddDate(): kotlin.Boolean {
      return _builder.hasAddDate()
    }
    /**
     * `.google.protobuf.Timestamp add_date = 7;`
     */
    val MainResponseKt.Dsl.addDateOrNull: com.google.protobuf.Timestamp?
      get() = _builder.addDateOrNull

    /**
     * `uint32 source = 8;`
     */
    var source: kotlin.Int
      /**
       * The same signed view of uint32 as msgId applies here.
       */
      @JvmName("getSource")
      get() = _builder.getSource()
      @JvmName("setSource")
      set(value) {
        _builder.setSource(value)
      }
    /**
     * `uint32 source = 8;`
     */
    fun clearSource() {
      _builder.clearSource()
    }
  }
}
