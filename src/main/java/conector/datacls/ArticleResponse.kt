/*
 * Holds an article's title, brief and date, plus tag, author and body element lists that default
 * to empty.
 */
package conector.datacls

data class ArticleResponse(
    val title: String,
    val brief: String,
    val date: String,
    val tags: List<Tag> = emptyList(),
    val authors: List<Author> = emptyList(),
    val body: List<Element> = emptyList(),
)
