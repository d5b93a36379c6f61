/*
 * Finds one stop by id among all stops from StopRepository and marks it favorite if the id is in
 * the first set emitted by the favorites flow.
 */
package ro.callevo.bus.domain

import kotlinx.coroutines.flow.first

import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.StopRepository

class GetStopUseCase(
    private val repository: StopRepository,
    private val favoritesRepository: FavoritesRepository
) {

    suspend operator fun invoke(id: String): Stop? {
        val stops = repository.getStops()
        val favoriteStops = favoritesRepository.getFavoriteStops().first()

        // Null when no stop has this id; with duplicate ids the first one wins.
        return stops.firstOrNull { it.stopId == id }?.let {
            it.copy(
                isFavorite = favoriteStops.contains(id)
            )
        }
    }

}
