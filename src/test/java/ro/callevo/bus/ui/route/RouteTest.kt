/*
 * Checks the route screen. It covers the timetable tab for each day, the stop order of each
 * direction, and the map with both vehicles. It also covers the ticket chip, which starts an SMS
 * intent and logs an analytics event for urban routes only, and retry after a failed poll. open()
 * taps a tab, then the route, and waits for the title. top() compares vertical order by using root
 * coordinates.
 */
package ro.callevo.bus.ui.route

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.domain.GetRouteTimetablesUseCase
import ro.callevo.bus.domain.RouteTimetables
import ro.callevo.bus.ui.advanceSeconds
import ro.callevo.bus.ui.back
import ro.callevo.bus.ui.count
import ro.callevo.bus.ui.tap
import ro.callevo.bus.ui.tapText
import ro.callevo.bus.ui.waitForText

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class RouteTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun open(tab: String, route: String) {
        compose.tap(tab)
        compose.tapText(route)
        compose.waitForText("Route $route")
    }

    /**
     * fetchSemanticsNode throws unless exactly one node has this text, so top() suits only text
     * that is shown once.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun routeShowsTimetablesStopsOfEachDirectionAndMap() {
        open("Urban", "45")
        // Reads the timetables through the use case registered in Koin, for route id "1". The !!
        // fails the test if the use case returns null.
        val timetables = runBlocking { GlobalContext.get().get<GetRouteTimetablesUseCase>()("1") }!!.timetables
        mapOf(
            "Timetable: Monday-Friday" to RouteTimetables.Day.MondayFriday,
            "Timetable: Saturday" to RouteTimetables.Day.Saturday,
            "Timetable: Sunday" to RouteTimetables.Day.Sunday,
        ).forEach { (tab, day) ->
            compose.tap(tab)
            // The expected text is the first entry of the day's first timetable. If that day has
            // no timetable, or the timetable has no entries, the screen shows "No data".
            compose.waitForText(timetables.find { it.day == day }?.timetables?.firstOrNull()?.first ?: "No data")
        }
        compose.tap("Stops going")
        compose.waitForText("Universitate")
        // In the going direction, Gara is listed above Piata Centrala and Universitate above
        // Cartier Sud.
        assertTrue(top("Gara") < top("Piata Centrala") && top("Universitate") < top("Cartier Sud"))
        compose.tap("Stops going back")
        // The list changes only after the tab switch, so the test waits until the return order,
        // Cartier Sud above Gara, appears.
        compose.waitUntil { top("Cartier Sud") < top("Gara") }
        compose.tapText("Universitate")
        compose.waitForText("Stop Universitate")
        compose.back()
        compose.tap("Map")
        // Stops of both directions, vehicle 101 going (32 km/h) and 102 coming back (standing).
        compose.waitForText("32 km/h")
        compose.waitForText("-- km/h")
        // Gara is shown twice, once for each direction.
        assertEquals(2, compose.count(hasText("Gara")))
    }

    /** The ticket chip (described "Map" like the map tab) is there for urban routes only. */
    @Test
    fun ticketChipSendsSmsForUrbanRoutesOnly() {
        open("Urban", "45")
        // Two nodes described "Map" means the tab plus the ticket chip; index 1 is taken as the
        // chip.
        compose.waitUntil { compose.count(hasContentDescription("Map")) == 2 }
        compose.onAllNodes(hasContentDescription("Map"))[1].performClick()
        // Robolectric's application shadow records started activities; nextStartedActivity takes
        // the one the chip started.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The SMS goes to 7479, and its body is the route's short name.
        assertEquals("sms:7479", intent.dataString)
        assertEquals("45", intent.getStringExtra("sms_body"))
        val event = Firebase.analytics.loggedEvents.last()
        assertEquals("buy_ticket", event.name)
        // item_id carries the route id and item_name carries its short name.
        assertEquals("1" to "45", event.params.getString("item_id") to event.params.getString("item_name"))
        compose.back()
        open("Metropolitan", "M11")
        // On a metropolitan route only the map tab carries the description.
        assertEquals(1, compose.count(hasContentDescription("Map")))
    }

    /** A failed vehicle poll shows the retry screen, and retry loads the route again. */
    @Test
    fun serverFailureShowsRetry() {
        open("Urban", "45")
        app.server.failing = true
        advanceSeconds(6)
        compose.waitForText("Try again")
        app.server.failing = false
        compose.tapText("Try again")
        // The reloaded route's timetable shows "No data".
        compose.waitForText("No data")
    }
}
