/*
 * Returns the route with the given id, with its favorite flag taken from the stored favorites, or
 * null when no route has that id.
 */
package ro.callevo.bus.domain

import kotlinx.coroutines.flow.first
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.RouteRepository

class GetRouteUseCase(
    private val repository: RouteRepository,
    private val favoritesRepository: FavoritesRepository,
) {
    suspend operator fun invoke(id: String): Route? {
        val routes = repository.getRoutes()
        val route = routes.find { it.routeId == id } ?: return null
        // first() suspends until the favorites flow emits once and takes that snapshot, so the
        // returned flag does not track later changes.
        val favoriteRoutes = favoritesRepository.getFavoriteRoutes().first()
        return route.copy(
            isFavorite = favoriteRoutes.contains(id)
        )
    }
}
