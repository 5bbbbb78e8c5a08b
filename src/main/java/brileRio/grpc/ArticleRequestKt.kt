/*
 * Wraps an ArticleRequest builder so Kotlin callers can set its fields by plain assignment inside
 * a lambda. articleRequest or copy passes a new or copied builder to Dsl._create, runs the block
 * on the Dsl, then calls _build once to get the immutable message. Every property and clear call
 * in between acts on that single builder.
 */
package brileRio.grpc

/**
 * Kotlin DSL for building [Article.ArticleRequest] messages.
 */
public object ArticleRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: brileRio.grpc.Article.ArticleRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.grpc.Article.ArticleRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.grpc.Article.ArticleRequest = _builder.build()

    public var id: kotlin.Int
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * lang and langValue are two views of one field, so the last write through either one wins.
     */
    public var lang: brileRio.grpc.Article.ArticleRequest.Lang
      @JvmName("getLang")
      get() = _builder.getLang()
      @JvmName("setLang")
      set(value) {
        _builder.setLang(value)
      }
    /**
     * Raw numeric value of the lang field.
     */
    public var langValue: kotlin.Int
      @JvmName("getLangValue")
      get() = _builder.getLangValue()
      @JvmName("setLangValue")
      set(value) {
        _builder.setLangValue(value)
      }
    public fun clearLang() {
      _builder.clearLang()
    }
  }
}
