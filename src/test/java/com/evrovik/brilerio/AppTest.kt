/*
 * Base for tests that run MainActivity under Robolectric against a NewsServer that is started
 * before each test and stopped after it. Before each test the device id is set, and the test waits
 * until the client channel is READY so the first calls do not fail while connecting. Subclasses
 * override standIn to give the server other data. launch starts the activity with no network,
 * while startApp turns the network on first. The wait helpers pump the main looper so coroutines
 * posted to Dispatchers.Main can run.
 */
package com.evrovik.brilerio

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.ui.PlayerView
import androidx.compose.ui.test.onAllNodesWithText
import conector.SClient
import io.grpc.ConnectivityState
import newsserver.NewsServer
import newsserver.giveDeviceId
import newsserver.giveInternet
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The app as MainActivity starts it, against the stand-in server, with the host's part given. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    val context = RuntimeEnvironment.getApplication()
    lateinit var server: NewsServer

    /**
     * The server this returns is started in startStandIn, so an override must return it unstarted.
     */
    open fun standIn() = NewsServer()

    @Before
    fun startStandIn() {
        server = standIn().start()
        giveDeviceId(context, DEVICE)
        // getState(true) also asks an idle channel to connect, so polling it makes progress.
        compose.waitUntil(TIMEOUT) { SClient.channel.getState(true) == ConnectivityState.READY }
    }

    @After
    fun stopStandIn() = server.stop()

    /**
     * setup runs the activity through create and resume, so its first composition is set up when
     * this returns.
     */
    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    fun startApp(): ActivityController<MainActivity> {
        giveInternet(context)
        return launch()
    }

    /** Waits, letting the main looper run, since Dispatchers.Main posts to it. */
    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) { compose.waitForIdle(); condition() }

    /**
     * Searches the merged tree, so text inside a clickable row still matches; substring lets part
     * of a node's text match.
     */
    fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    fun waitFor(text: String, substring: Boolean = false) = waitUntil { shows(text, substring) }

    /** The video players in a view tree. */
    fun players(view: View): List<PlayerView> = when (view) {
        is PlayerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { players(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val DEVICE = "test-device"
        /**
         * Thirty seconds, shared by every wait in these tests, including the wait for the channel.
         */
        const val TIMEOUT = 30_000L
    }
}
