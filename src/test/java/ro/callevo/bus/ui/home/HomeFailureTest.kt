/*
 * Checks the home screen's retry path. The server flag is set when the rule is built, before the
 * activity starts, so the first loads fail; each test then clears the flag, taps "Try again" and
 * waits for loaded content.
 */
package ro.callevo.bus.ui.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.ui.tap
import ro.callevo.bus.ui.tapText
import ro.callevo.bus.ui.waitForText

@RunWith(AppTestRunner::class)
class HomeFailureTest {
    @get:Rule(order = 0)
    val app = AppRule().apply { server.failing = true }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun serverFailureShowsRetryThatReloads() {
        compose.tap("Urban")
        compose.waitForText("Try again")
        app.server.failing = false
        compose.tapText("Try again")
        // "45" appears only once the Urban routes have loaded.
        compose.waitForText("45")
    }

    /** The favourites tab, shown first, cannot load the routes behind the favourites: retry, not "No favorites.". */
    @Test
    fun favouritesFailureShowsRetryThatReloads() {
        compose.waitForText("Try again")
        app.server.failing = false
        compose.tapText("Try again")
        compose.waitForText("No favorites.")
    }
}
