/*
 * Builds Ident.Id messages through a Kotlin DSL: id() and copy() wrap a builder in Dsl, run the
 * caller's block, whose value property reads and writes that builder, then build the result.
 */
package brileRio.ident

@kotlin.jvm.JvmName("-initializeid")
inline fun id(block: IdKt.Dsl.() -> kotlin.Unit): brileRio.ident.Ident.Id =
  IdKt.Dsl._create(brileRio.ident.Ident.Id.newBuilder()).apply { block() }._build()
object IdKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: brileRio.ident.Ident.Id.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: brileRio.ident.Ident.Id.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): brileRio.ident.Ident.Id = _builder.build()

    var value: kotlin.String
      @JvmName("getValue")
      get() = _builder.getValue()
      @JvmName("setValue")
      set(value) {
        _builder.setValue(value)
      }
    fun clearValue() {
      _builder.clearValue()
    }
  }
}
/**
 * Starts from toBuilder(), so fields the block leaves alone keep the receiver's values and the
 * receiver itself is not changed.
 */
@kotlin.jvm.JvmSynthetic
inline fun brileRio.ident.Ident.Id.copy(block: IdKt.Dsl.() -> kotlin.Unit): brileRio.ident.Ident.Id =
  IdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
