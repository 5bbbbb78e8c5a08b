/*
 * Wraps an Author builder for the author and copy builders. The block sets id, name, link and
 * image through properties that read and write the builder directly, and _build turns the result
 * into an Author. A Dsl is made only through _create, so each one works on exactly one builder.
 */
package brileRio.grpc

/**
 * Kotlin DSL for building [Article.Author] messages.
 */
public object AuthorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: brileRio.grpc.Article.Author.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.grpc.Article.Author.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.grpc.Article.Author = _builder.build()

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

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    public var link: kotlin.String
      @JvmName("getLink")
      get() = _builder.getLink()
      @JvmName("setLink")
      set(value) {
        _builder.setLink(value)
      }
    public fun clearLink() {
      _builder.clearLink()
    }

    public var image: kotlin.Boolean
      @JvmName("getImage")
      get() = _builder.getImage()
      @JvmName("setImage")
      set(value) {
        _builder.setImage(value)
      }
    /**
     * Clearing image sets it back to false, which is also what an Author built without touching
     * image reports.
     */
    public fun clearImage() {
      _builder.clearImage()
    }
  }
}
