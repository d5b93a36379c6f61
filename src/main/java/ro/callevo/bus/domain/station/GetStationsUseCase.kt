/*
 * Returns the repository's flow of all stations unchanged, with no sorting, filtering or
 * dispatcher switch.
 */
package ro.callevo.bus.domain.station

import kotlinx.coroutines.flow.Flow
import ro.callevo.bus.data.repository.StationRepository
import ro.callevo.bus.model.Station

class GetStationsUseCase(private val repository: StationRepository) {

    operator fun invoke(): Flow<List<Station>> {
        return repository.getStations()
    }
}
