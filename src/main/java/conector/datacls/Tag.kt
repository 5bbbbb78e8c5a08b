/*
 * Immutable pairing of a key string with a link string.
 */
package conector.datacls

data class Tag(val key: String, val link: String)
