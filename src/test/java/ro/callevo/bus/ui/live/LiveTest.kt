/*
 * Checks the live map reached from the Map tab. It covers the preselected route, its stops, its
 * vehicles, the navigation that its markers trigger, and retry after a failure. openLive waits for
 * the route title and a vehicle's speed label, so later checks run against loaded data.
 */
package ro.callevo.bus.ui.live

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.stub.TransitData
import ro.callevo.bus.ui.advanceSeconds
import ro.callevo.bus.ui.back
import ro.callevo.bus.ui.count
import ro.callevo.bus.ui.shows
import ro.callevo.bus.ui.tap
import ro.callevo.bus.ui.tapText
import ro.callevo.bus.ui.waitFor
import ro.callevo.bus.ui.waitForText

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class LiveTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openLive() {
        compose.tap("Map")
        compose.waitForText("Route 45")
        compose.waitForText("32 km/h")
    }

    /** Route 45 is chosen: its stops of both directions and its two vehicles show; markers open Stop and Route. */
    @Test
    fun liveMapShowsRoute45AndOpensStopAndRoute() {
        openLive()
        // Filtering keeps the order, so the two lists are equal only if every route's short name
        // is shown.
        assertEquals(TransitData.routes.map { it.shortName }, TransitData.routes.map { it.shortName }.filter { compose.shows(it) })
        // A count of two per stop name means one marker for each direction.
        compose.waitUntil { listOf("Gara", "Piata Centrala", "Universitate", "Cartier Sud").all { compose.count(hasText(it)) == 2 } }
        compose.waitForText("-- km/h")
        compose.tapText("Universitate")
        compose.waitForText("Stop Universitate")
        compose.back()
        // Tapping the vehicle marker opens the Route screen, which is recognised by its "Stops
        // going" tab.
        compose.tapText("32 km/h")
        compose.waitFor(hasContentDescription("Stops going"))
    }

    /**
     * A failure while the chosen route loads, and later one met by the vehicle poll, each give way to retry.
     */
    @Test
    fun serverFailureShowsRetryAndPollingMeetsIt() {
        // Waiting for Home first makes the failure hit only the map's own load.
        compose.waitForText("No favorites.")
        app.server.failing = true
        compose.tap("Map")
        compose.waitForText("Try again")
        app.server.failing = false
        compose.tapText("Try again")
        compose.waitForText("32 km/h")
        app.server.failing = true
        // Moves the app's clock six seconds, so the vehicle poll runs while the server fails.
        advanceSeconds(6)
        compose.waitForText("Try again")
    }
}
