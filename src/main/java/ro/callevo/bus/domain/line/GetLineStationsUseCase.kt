package ro.callevo.bus.domain.line

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.repository.LineRepository
import ro.callevo.bus.model.Station

/**
 * Looks stations up by line ID only. This class adds nothing beyond delegating to the repository.
 */
class GetLineStationsUseCase(private val repository: LineRepository) {
    /**
     * Retrieves the stations of the specified line.
     *
     * @param id The line ID to retrieve stations for.
     *
     * @return The stations of the specified line.
     */
    operator fun invoke(id: String): Flow<List<Station>> = repository.getLineStation(id)
}
