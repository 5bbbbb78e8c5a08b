package com.evrovik.brilerio

import newsserver.giveInternet
import org.junit.Assert.assertEquals
import org.junit.Test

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
}
