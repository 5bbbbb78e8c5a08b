/*
 * Drives ArticleViewModel directly against the server and counts its article calls. It checks that
 * a fetched article is kept and that an id with no article is asked for again. It also checks that
 * a late reply does not replace the article asked for last, and that the factory refuses other
 * classes.
 */
package conector

import androidx.compose.ui.test.ComposeTimeoutException
import com.evrovik.brileRio.cls.Config
import com.evrovik.brilerio.AppTest
import conector.renderUtils.VideoPlayerViewModel
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ArticleViewModelTest : AppTest() {
    @Test
    fun fetchedArticlesAreKeptAndFailedOnesAreAskedAgain() {
        val model = ArticleViewModel(Config(context))
        model.getArticle(1)
        waitUntil { model.currentArticle.value != null }
        model.getArticle(1)
        assertEquals("Nuevo puente abierto en la capital", model.currentArticle.value!!.title)
        // Two getArticle(1) calls and one server call: the second was answered from what the model
        // kept.
        assertEquals(1, server.articleCalls.get())

        model.getArticle(99)
        waitUntil { model.currentArticle.value == null }
        model.getArticle(99)
        // Three calls: one for id 1 and both for id 99, because a failed request is not kept.
        waitUntil { server.articleCalls.get() == 3 }
        assertNull(model.currentArticle.value)
    }

    @Test
    fun aReplyToAnEarlierRequestDoesNotReplaceTheArticleAskedForLast() {
        val gate = CompletableDeferred<Unit>()
        // Holds the server's reply for id 1 until the gate completes, so the reply for id 2
        // arrives first.
        server.held[1] = gate
        val model = ArticleViewModel(Config(context))
        model.getArticle(1)
        waitUntil { server.articleCalls.get() == 1 }
        model.getArticle(2)
        waitUntil { model.currentArticle.value?.title == "Sube el precio del café" }

        gate.complete(Unit)
        // Waiting two seconds for the title to change must time out, because the released reply
        // for id 1 is not shown.
        assertThrows(ComposeTimeoutException::class.java) {
            compose.waitUntil(2_000) { compose.waitForIdle(); model.currentArticle.value?.title != "Sube el precio del café" }
        }
    }

    @Test
    fun factoryMakesArticleViewModelsOnly() {
        val factory = ArticleViewModelFactory(Config(context))
        assertTrue(factory.create(ArticleViewModel::class.java) is ArticleViewModel)
        assertThrows(IllegalArgumentException::class.java) { factory.create(VideoPlayerViewModel::class.java) }
    }
}
