/*
 * Pairs a main response with a new-article flag and the previous article's protobuf timestamp.
 */
package conector.datacls

import com.google.protobuf.Timestamp

data class ArticleData(
    val newArticle: Boolean,
    val prevArticle: Timestamp,
    val response: MainResponse
)
