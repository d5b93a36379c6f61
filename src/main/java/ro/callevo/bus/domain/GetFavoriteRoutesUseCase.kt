/*
 * Turns the stream of favourite route ids into a stream of matching routes, filtering the full
 * route list again on each emission.
 */
package ro.callevo.bus.domain

import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.RouteRepository

class GetFavoriteRoutesUseCase(
	private val repository: RouteRepository,
	private val favoritesRepository: FavoritesRepository
) {
	operator fun invoke() = favoritesRepository.getFavoriteRoutes().map { set ->
		repository.getRoutes().filter { it.routeId in set }
	}
}
