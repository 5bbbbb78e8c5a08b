/*
 * Checks HomeScreen's start-up. With no network it shows the offline message, though the device id
 * still reaches the server. With network but the server stopped, it shows that it is connecting.
 * Once the server is back, it opens the feed. The second test builds a bare nav graph to check
 * that a recomposition after navigating does not push the feed a second time.
 */
package com.evrovik.brilerio

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.evrovik.brileRio.cls.Config
import newsserver.giveInternet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import screens.HomeScreen

class StartTest : AppTest() {
    @Test
    fun homeScreenWaitsForTheNetworkAndTheServerThenOpensTheFeed() {
        launch()
        waitFor(context.getString(R.string.no_internet_connection))
        waitUntil { server.androidIds.isNotEmpty() }
        assertEquals(listOf(DEVICE), server.androidIds)

        server.stop()
        giveInternet(context)
        waitFor(context.getString(R.string.connecting_to_server))

        server.start()
        waitFor("Nuevo puente abierto en la capital")
        waitFor("2 часа назад")
    }

    @Test
    fun homeScreenOpensTheFeedOnceThoughItRecomposesBeforeLeaving() {
        giveInternet(context)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("home") { composable("home") {}; composable("mainarticle?showSetting={showSetting}") {} }
        }
        val recompose = mutableIntStateOf(0)
        activity.setContent { recompose.intValue; HomeScreen(activity, nav, Config(activity)) }
        // The back stack holds the graph's own entry (route null), home and the feed, so a size of
        // 3 means the navigation has happened once.
        waitUntil { nav.currentBackStack.value.size == 3 }

        // The content reads recompose.intValue, so this increment recomposes HomeScreen; the stack
        // must still hold three entries.
        recompose.intValue++
        compose.waitForIdle()
        assertEquals(listOf(null, "home", "mainarticle?showSetting={showSetting}"), nav.currentBackStack.value.map { it.destination.route })
    }
}
