/*
 * Returns the repository's flow for one station id unchanged, with no filtering, mapping or
 * dispatcher switch.
 */
package ro.callevo.bus.domain.station

import kotlinx.coroutines.flow.Flow
import ro.callevo.bus.data.repository.StationRepository
import ro.callevo.bus.model.Station

class GetStationUseCase(private val repository: StationRepository) {

    operator fun invoke(id: String): Flow<Station> {
        return repository.getStation(id)
    }
}
