/*
 * Holds one article's text fields, video flag, Timestamp and source number, stored and rebuilt by
 * SqlL.
 */
package conector.datacls

import com.google.protobuf.Timestamp

data class RawResponse(
    val msgId: Int,
    val title: String,
    val brief: String,
    val date: String,
    val link: String,
    val isVideo: Boolean,
    val timeAntes: Timestamp,
    val source: Int
)
