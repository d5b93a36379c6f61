/*
 * Checks that the FavoritesRepository from the app's Koin container keeps favourite routes and
 * favourite stops as separate sets of ids.
 */
package ro.callevo.bus.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.data.datastore.FavoritesRepository

@RunWith(AppTestRunner::class)
class FavoritesRepositoryTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun addsAndRemovesRoutesAndStopsApart() = runBlocking {
        val favorites = GlobalContext.get().get<FavoritesRepository>()
        favorites.addFavoriteRoute("1")
        favorites.addFavoriteRoute("2")
        // Adding "1" a second time must not duplicate it, so the routes read back as the set of
        // "1" and "2".
        favorites.addFavoriteRoute("1")
        favorites.addFavoriteStop("5")
        assertEquals(setOf("1", "2"), favorites.getFavoriteRoutes().first())
        assertEquals(setOf("5"), favorites.getFavoriteStops().first())

        // Removing route "1" and stop "5" must leave route "2" in place and turn the stop
        // favourites into an empty set.
        favorites.removeFavoriteRoute("1")
        favorites.removeFavoriteStop("5")
        assertEquals(setOf("2"), favorites.getFavoriteRoutes().first())
        assertEquals(emptySet<String>(), favorites.getFavoriteStops().first())
    }
}
