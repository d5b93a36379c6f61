/*
 * Checks that the stop screen lists arriving vehicles, with their minutes and routes, soon after
 * it opens. It also checks that a failed load offers a retry that reloads the stop. open() goes
 * through the Stops tab and waits for the stop's title.
 */
package ro.callevo.bus.ui.stop

import android.os.SystemClock
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.ui.tap
import ro.callevo.bus.ui.tapText
import ro.callevo.bus.ui.waitForText

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class StopTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun open(stop: String) {
        compose.tap("Stops")
        compose.tapText(stop)
        compose.waitForText("Stop $stop")
    }

    /**
     * Vehicles on their way: 101 (route 45) half a 4-minute hop away, 201 (24B) one 5-minute hop away. They come at
     * once, not 5 seconds after the screen opens (on the app's clock).
     */
    @Test
    fun stopListsArrivingVehicles() {
        // The start time is taken on the same uptime clock that the app's delays run on under
        // Robolectric.
        val start = SystemClock.uptimeMillis()
        open("Piata Centrala")
        compose.waitForText("2'")
        // An arrival within five seconds shows the list came from the first load, not from a later
        // poll.
        assertTrue(SystemClock.uptimeMillis() - start < 5_000)
        compose.waitForText("5'")
        compose.waitForText("45")
        compose.waitForText("24B")
    }

    @Test
    fun serverFailureShowsRetryThatReloads() {
        compose.tap("Stops")
        // Waiting for the stop list first lets it load, so only the stop screen's own request
        // fails.
        compose.waitForText("Gara")
        app.server.failing = true
        open("Piata Centrala")
        compose.waitForText("Try again")
        app.server.failing = false
        compose.tapText("Try again")
        compose.waitForText("2'")
    }
}
