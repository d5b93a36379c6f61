package ro.callevo.bus.ui.stop

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.ui.advanceSeconds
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
        advanceSeconds(6)
    }

    /** Vehicles on their way: 101 (route 45) half a 4-minute hop away, 201 (24B) one 5-minute hop away. */
    @Test
    fun stopListsArrivingVehicles() {
        open("Piata Centrala")
        compose.waitForText("2'")
        compose.waitForText("5'")
        compose.waitForText("45")
        compose.waitForText("24B")
    }

    @Test
    fun serverFailureShowsRetryThatReloads() {
        compose.tap("Stops")
        compose.waitForText("Gara")
        app.server.failing = true
        open("Piata Centrala")
        compose.waitForText("Try again")
        app.server.failing = false
        compose.tapText("Try again")
        compose.waitForText("2'")
    }
}
