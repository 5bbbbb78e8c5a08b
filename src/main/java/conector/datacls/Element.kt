/*
 * Holds one body element: a type string and an optional link and optional data.
 */
package conector.datacls

data class Element(
    val type: String,
    val link: String?,
    val data: String?
)
