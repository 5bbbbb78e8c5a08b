/*
 * Tests the article screen in Russian. Each test opens the first feed row and waits until the
 * feed's age label is gone. The tests cover the cards, link taps, the full-screen image, the
 * menu's search and back, the saved text settings and the video players. The helpers work through
 * Compose semantics: tapLink clicks link nodes inside the html text, and layoutOf reads the style
 * a text node was laid out with.
 */
package screens

import android.view.View
import android.view.WindowInsetsController
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import com.evrovik.brileRio.cls.Config
import com.evrovik.brilerio.AppTest
import com.evrovik.brilerio.MainActivity
import com.evrovik.brilerio.R
import conector.datacls.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ArticleTest : AppTest() {
    private val title = "Новый мост открыт в столице"
    private val html = "Мост строили три года."

    /**
     * Runs before each test so the feed and the article come in Russian; SetLang also clears the
     * stored feed rows.
     */
    @Before
    fun russian() = Config(context).SetLang(0, context)

    private fun openFirstArticle(): MainActivity {
        val activity = startApp().get()
        waitFor(title)
        compose.onNodeWithText(title).performClick()
        waitFor(html, substring = true)
        // The age label vanishing shows that the feed has left the screen, not only that the
        // article text is present.
        waitUntil { !shows("2 часа назад") }
        return activity
    }

    private fun menu(button: String) {
        // The menu items exist only after More is clicked, so every call opens the menu first.
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithContentDescription(button).performClick()
    }

    /** The html text's links, in their order; a tap runs the link's click. */
    private fun tapLink(index: Int) {
        // Clickable nodes whose parent holds the html text, searched in the unmerged tree; the
        // index follows the links' order.
        val links = hasClickAction() and hasParent(hasText(html, substring = true))
        compose.onAllNodes(links, useUnmergedTree = true)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun layoutOf(text: String): TextLayoutResult {
        val layout = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult adds the node's layout to the list; its input carries the resolved
        // style.
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        return layout[0]
    }

    @Test
    fun tappingAFeedRowOpensItsArticleWithCardsThatAnswer() {
        openFirstArticle()
        for (text in listOf(title, "Движение по мосту открыто для всех.", "16 декабря 2026", "Анна Смирнова", "Город"))
            assertTrue(text, shows(text))
        compose.onNodeWithText("Анна Смирнова").performClick()
        assertEquals("id: 11", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Город").performClick()
        assertEquals("Link: /tag/city", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anArticleLinkOpensThatArticleAndAnotherLinkShowsItsUrl() {
        openFirstArticle()
        // Link 1 is not an article link, so its URL is toasted; link 0 is an article link and
        // opens that article.
        tapLink(1)
        assertEquals("https://city.example/most", ShadowToast.getTextOfLatestToast())
        tapLink(0)
        waitFor("Цены на кофе выросли")
    }

    @Test
    fun anImageOpensFullScreenAndATapClosesIt() {
        openFirstArticle()
        compose.onNodeWithContentDescription("Мост вечером").performScrollTo().performClick()
        val inDialog = compose.onNode(hasText("Мост вечером") and hasAnyAncestor(isDialog()))
        inDialog.assertExists()
        inDialog.performClick()
        waitUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun menuSearchesAnIdAndGoesBack() {
        openFirstArticle()
        menu("Search")
        // The search box is the only text field; typing 2 and pressing the icon opens article 2.
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.onNodeWithContentDescription("search icon").performClick()
        waitFor("Цены на кофе выросли")
        waitUntil { !shows(title) }
        // The first Back returns to the previous article, and the second one leaves for the feed,
        // whose age label shows again.
        menu("Back")
        waitFor(title)
        waitUntil { !shows("Цены на кофе выросли") }
        menu("Back")
        waitFor("2 часа назад")
    }

    @Test
    fun articleSettingsAreSavedAndAppliedAtOnce() {
        openFirstArticle()
        // Picking large and light stores Settings(2, 2) at once, and the title is relaid at 16
        // times 1.2 in black without leaving the screen.
        assertEquals(16f, layoutOf(title).layoutInput.style.fontSize.value, 0.01f)
        menu("Settings")
        compose.onNodeWithText(context.getString(R.string.font_large)).performClick()
        compose.onNodeWithText(context.getString(R.string.color_light)).performClick()
        assertEquals(Settings(2, 2), Config(context).setting)
        assertEquals(16f * 1.2f, layoutOf(title).layoutInput.style.fontSize.value, 0.01f)
        assertEquals(Color.Black, layoutOf(title).layoutInput.style.color)
    }

    @Test
    fun onlyOneVideoPlaysAndTheFullScreenButtonTogglesADialogWithoutSystemBars() {
        val activity = openFirstArticle()
        // Destructuring needs at least two players in the article's view tree.
        val (first, second) = players(activity.window.decorView)
        compose.runOnUiThread { first.player!!.play() }
        compose.waitForIdle()
        assertTrue(first.player!!.playWhenReady)
        assertFalse(second.player!!.playWhenReady)
        // Playing the second player clears playWhenReady on the first, so only one of them plays.
        compose.runOnUiThread { second.player!!.play() }
        compose.waitForIdle()
        assertFalse(first.player!!.playWhenReady)
        assertTrue(second.player!!.playWhenReady)

        val bars = activity.window.insetsController!!
        // Kept so the test can check that closing full screen restores it.
        val shown = bars.systemBarsBehavior
        compose.runOnUiThread { first.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)!!.performClick() }
        waitUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.systemBarsBehavior)

        // The dialog has its own player view, and its fullscreen button closes the dialog.
        val fullScreen = players(ShadowDialog.getLatestDialog().window!!.decorView).single()
        compose.runOnUiThread { fullScreen.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)!!.performClick() }
        waitUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        assertEquals(shown, bars.systemBarsBehavior)
    }
}
