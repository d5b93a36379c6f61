/*
 * Lists a route's stops for each direction. It joins the route's trips to their stop times, then
 * resolves each stop time to its stop record. The result holds one TripStops entry per direction.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TripRepository

class GetRouteStopsUseCase(
    private val stopRepository: StopRepository,
    private val tripRepository: TripRepository,
    private val stopTimeRepository: StopTimeRepository,
) {
    suspend operator fun invoke(id: String): RouteStops {
        val allStops = stopRepository.getStops()
        val allStopTimes = stopTimeRepository.getStopTimes()
        val tripStops = tripRepository.getTrips()
            .filter { it.routeId == id }
            .associate { trip ->
                val stops = allStopTimes
                    .filter { it.tripId == trip.tripId }
                    .mapNotNull { stopTime ->
                        allStops.find {
                            it.stopId == stopTime.stopId
                        }
                    }
                trip.direction to stops
            }
            .map { entry ->
                RouteStops.TripStops(
                    direction = entry.key,
                    stops = entry.value
                )
            }
        return RouteStops(
            tripStops
        )
    }
}
