/*
 * Groups a route's vehicles by direction. Each vehicle is matched to one of the route's trips
 * through tripId, and the result holds one TripVehicles entry per direction.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.data.repository.VehicleRepository

class GetRouteVehiclesUseCase(
    private val vehicleRepository: VehicleRepository,
    private val tripRepository: TripRepository,
) {
    suspend operator fun invoke(id: String): RouteVehicles {
        val allVehicles = vehicleRepository.getVehicles()
        val tripVehicles = tripRepository.getTrips()
            .filter { it.routeId == id }
            .associate { trip ->
                val vehicles = allVehicles.filter {
                    it.tripId == trip.tripId
                }
                trip.direction to vehicles
            }
            .map { entry ->
                RouteVehicles.TripVehicles(
                    direction = entry.key,
                    vehicles = entry.value
                )
            }
        return RouteVehicles(
            tripVehicles
        )
    }
}
