package ro.callevo.bus.ui.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.stub.TransitData
import ro.callevo.bus.ui.advanceSeconds
import ro.callevo.bus.ui.back
import ro.callevo.bus.ui.shows
import ro.callevo.bus.ui.tap
import ro.callevo.bus.ui.tapText
import ro.callevo.bus.ui.waitForText

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class HomeTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Each tab shows only its routes, in the grid and in the list (which adds the long names). */
    @Test
    fun tabsShowTheirRoutesInGridAndList() {
        val tabs = mapOf(
            "Urban" to listOf("45", "24B"), "Metropolitan" to listOf("M11"), "Express" to listOf("A1E"),
            "School" to listOf("TE1"), "Bike" to listOf("45", "24B", "A1E"),
        )
        compose.waitForText("No favorites.")
        for (list in listOf(false, true)) {
            tabs.forEach { (tab, routes) ->
                compose.tap(tab)
                // The previous tab may still show this tab's first route: wait for the whole set.
                compose.waitUntil(20_000) { TransitData.routes.map { it.shortName }.filter { compose.shows(it) }.sorted() == routes.sorted() }
                assertEquals(list, compose.shows(TransitData.routes.first { it.shortName == routes.first() }.longName))
            }
            compose.tap("View")
        }
    }

    @Test
    fun stopsTabFiltersAndOpensStop() {
        compose.tap("Stops")
        compose.waitForText("Gara")
        val names = TransitData.stops.map { it.name }
        assertEquals(names, names.filter { compose.shows(it) })
        compose.onNode(hasSetTextAction()).performTextInput("pia")
        compose.waitUntil { !compose.shows("Gara") }
        assertEquals(listOf("Piata Centrala"), names.filter { compose.shows(it) })
        compose.tapText("Piata Centrala")
        compose.waitForText("Stop Piata Centrala")
    }

    /** Waits until a tap on "Favorite" is stored, as a user waits for the icon to change, before leaving the screen. */
    private fun stored(routes: Set<String>, stops: Set<String>) = compose.waitUntil(10_000) {
        val favourites = GlobalContext.get().get<FavoritesRepository>()
        compose.waitForIdle()
        runBlocking { favourites.getFavoriteRoutes().first() == routes && favourites.getFavoriteStops().first() == stops }
    }

    /** Favourites are set as a user does, on the Route and Stop screens, then shown (and dropped) on the tab. */
    @Test
    fun favouritesTabShowsFavouriteRouteAndStop() {
        compose.waitForText("No favorites.")
        compose.tap("Urban")
        compose.tapText("45")
        compose.waitForText("Route 45")
        compose.tap("Favorite")
        stored(setOf("1"), emptySet())
        compose.back()
        compose.tap("Stops")
        compose.tapText("Piata Centrala")
        advanceSeconds(6)
        compose.tap("Favorite")
        stored(setOf("1"), setOf("2"))
        compose.back()
        compose.tap("Favorites")
        // The route with its next departures ("-": the timetables are empty), the stop with its arriving vehicles.
        compose.waitForText("-")
        compose.waitForText("Stop Piata Centrala")
        compose.waitForText("2'")
        compose.tapText("45")
        compose.waitForText("Route 45")
        compose.tap("Favorite")
        stored(emptySet(), setOf("2"))
        compose.back()
        compose.waitForText("Stop Piata Centrala")
        compose.waitUntil { !compose.shows("-") }
    }
}
