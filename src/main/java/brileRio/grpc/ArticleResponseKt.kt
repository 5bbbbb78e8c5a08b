/*
 * Wraps an ArticleResponse builder so Kotlin callers can fill three text fields and three repeated
 * fields inside a lambda. articleResponse or copy hands a new or copied builder to Dsl._create,
 * runs the block, then calls _build. The string properties pass straight through to the builder.
 * tag, author and element are exposed as DslList wrappers whose add, plusAssign, addAll, set and
 * clear extensions exist only inside Dsl and forward to the matching builder method. The proxy
 * type parameter is what picks the right overload for each list.
 */
package brileRio.grpc

/**
 * Kotlin DSL for building [Article.ArticleResponse] messages.
 */
public object ArticleResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: brileRio.grpc.Article.ArticleResponse.Builder
  ) {
    public companion object {
      /**
       * Kept internal but published so the inline articleResponse and copy can call it where they
       * are inlined. The Dsl keeps the builder it is given and changes it in place.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.grpc.Article.ArticleResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the block runs. Fields the block never touched keep their starting values:
     * defaults for articleResponse, and the source message's values for copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.grpc.Article.ArticleResponse = _builder.build()

    /**
     * Uninstantiable type standing for the tag field in generics.
     */
    public class TagProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Uninstantiable type standing for the author field in generics.
     */
    public class AuthorProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Uninstantiable type standing for the element field in generics.
     */
    public class ElementProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    public var artTitle: kotlin.String
      @JvmName("getArtTitle")
      get() = _builder.getArtTitle()
      @JvmName("setArtTitle")
      set(value) {
        _builder.setArtTitle(value)
      }
    /**
     * Clearing resets the title to the empty string, the same value an unset field reads as.
     */
    public fun clearArtTitle() {
      _builder.clearArtTitle()
    }

    public var artBreif: kotlin.String
      @JvmName("getArtBreif")
      get() = _builder.getArtBreif()
      @JvmName("setArtBreif")
      set(value) {
        _builder.setArtBreif(value)
      }
    public fun clearArtBreif() {
      _builder.clearArtBreif()
    }

    public var artDate: kotlin.String
      @JvmName("getArtDate")
      get() = _builder.getArtDate()
      @JvmName("setArtDate")
      set(value) {
        _builder.setArtDate(value)
      }
    public fun clearArtDate() {
      _builder.clearArtDate()
    }

    /**
     * Each read wraps the builder's current tag list in a new DslList. The list is for reading;
     * changes go through the extension functions below, so tag += t ends in _builder.addTag(t).
     */
    public val tag: com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTagList()
      )
    /**
     * @param value The tag to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTag")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>.add(value: brileRio.grpc.Article.Tag) {
      _builder.addTag(value)
    }
    /**
     * @param value The tag to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTag")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>.plusAssign(value: brileRio.grpc.Article.Tag) {
      add(value)
    }
    /**
     * @param values The tag to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTag")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>.addAll(values: kotlin.collections.Iterable<brileRio.grpc.Article.Tag>) {
      // Appends in iteration order after any existing tags, so an empty Iterable leaves the list
      // unchanged.
      _builder.addAllTag(values)
    }
    /**
     * @param values The tag to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTag")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>.plusAssign(values: kotlin.collections.Iterable<brileRio.grpc.Article.Tag>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The tag to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTag")
    public operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>.set(index: kotlin.Int, value: brileRio.grpc.Article.Tag) {
      // index must lie within the current list size. The call replaces the tag at that position
      // and cannot extend the list, so use add for new entries.
      _builder.setTag(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTag")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Tag, TagProxy>.clear() {
      // Empties only the tag list; author and element are unaffected.
      _builder.clearTag()
    }

    /**
     * Same pattern as tag, but typed with AuthorProxy, so author += a resolves to these overloads
     * and ends in _builder.addAuthor(a) rather than a tag method.
     */
    public val author: com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAuthorList()
      )
    /**
     * @param value The author to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAuthor")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>.add(value: brileRio.grpc.Article.Author) {
      _builder.addAuthor(value)
    }
    /**
     * @param value The author to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAuthor")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>.plusAssign(value: brileRio.grpc.Article.Author) {
      add(value)
    }
    /**
     * @param values The author to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAuthor")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>.addAll(values: kotlin.collections.Iterable<brileRio.grpc.Article.Author>) {
      _builder.addAllAuthor(values)
    }
    /**
     * @param values The author to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAuthor")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>.plusAssign(values: kotlin.collections.Iterable<brileRio.grpc.Article.Author>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The author to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAuthor")
    public operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>.set(index: kotlin.Int, value: brileRio.grpc.Article.Author) {
      // Replaces the author at index; the index must be below the current author count.
      _builder.setAuthor(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAuthor")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Author, AuthorProxy>.clear() {
      _builder.clearAuthor()
    }

    /**
     * Element list wrapper: element += e reaches _builder.addElement(e), and element += listOf(e1,
     * e2) reaches addAllElement, leaving existing entries before them.
     */
    public val element: com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getElementList()
      )
    /**
     * @param value The element to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addElement")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>.add(value: brileRio.grpc.Article.Element) {
      _builder.addElement(value)
    }
    /**
     * @param value The element to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignElement")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>.plusAssign(value: brileRio.grpc.Article.Element) {
      add(value)
    }
    /**
     * @param values The element to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllElement")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>.addAll(values: kotlin.collections.Iterable<brileRio.grpc.Article.Element>) {
      _builder.addAllElement(values)
    }
    /**
     * @param values The element to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllElement")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>.plusAssign(values: kotlin.collections.Iterable<brileRio.grpc.Article.Element>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The element to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setElement")
    public operator fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>.set(index: kotlin.Int, value: brileRio.grpc.Article.Element) {
      _builder.setElement(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearElement")
    public fun com.google.protobuf.kotlin.DslList<brileRio.grpc.Article.Element, ElementProxy>.clear() {
      // Removes every element entry. Afterwards element reads as an empty list, and set can only
      // target indexes that are added again.
      _builder.clearElement()
    }
  }
}
