/*
 * Turns the stream of favourite stop ids into a stream of matching stops, filtering the full stop
 * list again on each emission.
 */
package ro.callevo.bus.domain

import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.StopRepository

class GetFavoriteStopsUseCase(
	private val repository: StopRepository,
	private val favoritesRepository: FavoritesRepository
) {
	operator fun invoke() = favoritesRepository.getFavoriteStops().map { set ->
		repository.getStops().filter { it.stopId in set }
	}
}
