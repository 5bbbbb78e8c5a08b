package conector.datacls

/**
 * Both values are plain Ints, and none of them is range-checked when constructed.
 */
data class Settings(
    val fontSize: Int,
    val colorIndex: Int
)
