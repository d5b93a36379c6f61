/*
 * Use case returning the stops from StopRepository, with no favorite marking.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.repository.StopRepository

class GetStopsUseCase(
    private val repository: StopRepository
) {
    suspend operator fun invoke(): List<Stop> = repository.getStops()
}
