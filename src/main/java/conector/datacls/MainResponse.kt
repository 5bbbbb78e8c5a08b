/*
 * Holds one item's message id, title, brief, date, link, video flag, timeAntes string and source
 * number.
 */
package conector.datacls

data class MainResponse(
    val msgId: Int,
    val title: String,
    val brief: String,
    val date: String,
    val link: String,
    val isVideo: Boolean,
    val timeAntes: String,
    val source: Int
)
