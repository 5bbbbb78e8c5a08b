/*
 * Pairs an Int message id with a protobuf Timestamp.
 */
package conector.datacls

import com.google.protobuf.Timestamp

data class NextResponse(
    val msgId: Int,
    val prevArticle: Timestamp,
)
