/*
 * Tests the feed against a server that reads a temporary copy of the article data, so a test can
 * append an article while it runs. In these tests, mainCalls grows by one for each article
 * fetched. The tests check the first load of five articles and their rows in mainart, and that a
 * relaunch shows the stored rows without asking the server. They also cover scrolling to the end
 * for three more, pull-to-refresh, and the settings panel.
 */
package screens.main

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.evrovik.brileRio.cls.Config
import com.evrovik.brilerio.AppTest
import com.evrovik.brilerio.R
import java.io.File
import newsserver.NewsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import org.robolectric.shadows.ShadowToast

// a phone screen that shows three rows of the feed
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class FeedTest : AppTest() {
    /**
     * A copy, so appending leaves the file named by the newsserver.data property untouched.
     */
    private val data = File.createTempFile("articles", ".txt").apply {
        writeText(File(System.getProperty("newsserver.data")).readText())
        deleteOnExit()
    }
    private val spanish = listOf(
        "Nuevo puente abierto en la capital", "Sube el precio del café",
        "El club de fútbol cambia de entrenador", "El museo abre una exposición",
        "Se espera nieve el fin de semana"
    )

    override fun standIn() = NewsServer(data = data)

    private fun list() = compose.onNode(hasScrollToIndexAction())

    /** The settings button shows once the first load holds its 5 articles. */
    private fun waitForFirstLoad() = compose.waitUntil(TIMEOUT) {
        compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty()
    }

    private fun storedTitles(): List<String> =
        context.openOrCreateDatabase("db", 0, null).rawQuery("SELECT Title FROM mainart", null).use {
            buildList { while (it.moveToNext()) add(it.getString(0)) }
        }

    @Test
    fun firstLoadShowsFiveArticlesInTheDataOrder() {
        startApp()
        waitForFirstLoad()
        assertEquals(5, server.mainCalls.get())
        assertEquals(spanish, storedTitles())
        // The first three rows' top edges must follow the data order down the screen; the
        // qualifier above fits three rows.
        val tops = spanish.take(3).map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        for (ago in listOf("2 часа назад", "5 часов назад", "день назад")) assertTrue(ago, shows(ago))
        assertTrue(shows("El puente ya está abierto al tráfico."))
    }

    @Test
    fun aSecondLoadReadsTheSavedArticlesWithoutGetMain() {
        val first = startApp()
        waitForFirstLoad()
        first.pause().stop().destroy()
        launch()
        waitForFirstLoad()
        // The count is still 5 after a second launch, so the feed came from the stored rows.
        assertEquals(5, server.mainCalls.get())
        assertTrue(shows(spanish[0]) && shows(spanish[1]))
    }

    @Test
    fun scrollingToTheEndLoadsThreeMoreAndAVideoRowPlaysItsVideo() {
        val activity = startApp().get()
        waitForFirstLoad()
        assertTrue(players(activity.window.decorView).isEmpty())
        // Reaching the last of the five rows fetches the next three, bringing the count to 8.
        list().performScrollToIndex(4)
        waitUntil { server.mainCalls.get() == 8 }
        list().performScrollToIndex(6)
        waitFor("Lanzan un nuevo satélite")
        // The video row alone adds a player, and only after it has been scrolled into view.
        assertEquals(1, players(activity.window.decorView).size)
        list().performScrollToIndex(7)
        waitFor("El festival de jazz reúne a miles")
    }

    @Test
    fun pullToRefreshPutsANewArticleOnTopOrSaysThereIsNone() {
        startApp()
        waitForFirstLoad()
        // An article aged one minute, added to the file the server reads, so the next refresh
        // finds it.
        data.appendText(
            "\nid: 20\nlang: es\nage: 1m\nsource: 2\ntitle: Última hora\nbrief: Breve\n" +
                "date: 16 de diciembre de 2026\nmedia: https://media.example/img/20.jpg?width=800;height=450\n"
        )
        list().performTouchInput { swipeDown() }
        waitFor("Última hora")
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.toast_added_articles) }
        // One minute is under five, so the age reads just now.
        assertTrue(shows("только что"))

        list().performTouchInput { swipeDown() }
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.toast_no_new_articles) }
        // Five calls on the first load and one for the new article; the empty refresh added none.
        assertEquals(6, server.mainCalls.get())
    }

    @Test
    fun settingsPanelSavesTheLanguageAndReloadsTheFeedAndSavesTheColour() {
        // Russian is set first so that choosing Spanish is a change; SetLang also clears the
        // stored rows.
        Config(context).SetLang(0, context)
        startApp()
        waitFor("Новый мост открыт в столице")
        waitForFirstLoad()
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText(context.getString(R.string.lang_spanish)).performClick()
        waitFor(spanish[0])
        waitForFirstLoad()
        // Spanish is index 1, and the stored rows are now the Spanish ones.
        assertEquals(1, Config(context).lang)
        assertEquals(spanish, storedTitles())

        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText(context.getString(R.string.color_light)).performClick()
        assertEquals(2, Config(context).main)
    }
}
