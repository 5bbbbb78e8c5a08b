/*
 * Mutable holder for a font size and a color index.
 */
package conector.datacls

data class Settings(
    var fontSize: Int,
    var colorIndex: Int
)
