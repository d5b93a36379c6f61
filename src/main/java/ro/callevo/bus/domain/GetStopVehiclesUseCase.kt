/*
 * Builds the upcoming arrivals for one stop by loading all vehicles, routes and stops plus the
 * station's arrivals. It returns null for an unknown stop id, then joins each arrival to the first
 * vehicle and route sharing its route id. Each arrival can yield several timed entries, which are
 * flattened and sorted.
 */
package ro.callevo.bus.domain

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.VehicleRepository

class GetStopVehiclesUseCase(
    private val vehicleRepository: VehicleRepository,
    private val routeRepository: RouteRepository,
    private val stopRepository: StopRepository
) {

    suspend operator fun invoke(id: String): StopVehicles? {
        val vehicles = vehicleRepository.getVehicles()
        val routes = routeRepository.getRoutes()
        val stops = stopRepository.getStops()
        val station = stopRepository.getStation(id)
        // The check runs only after all four repository calls, so they are made even for an
        // unknown id.
        if (stops.none { it.stopId == id })
            return null

        // Vehicles get speed 0 and support flags from the arrival, with null counting as no
        // support. Arrivals without a matching vehicle or route are dropped.
        @OptIn(ExperimentalUuidApi::class)
        val seq = station.mapNotNull { arrival ->
            vehicles.firstOrNull { vehicle ->
                vehicle.routeId == arrival.routeId?.toString()
            }?.copy(
                vehicleSpeed = 0,
                bikeSupport = if (arrival.vehicleBikeRack == true)
                    Vehicle.BikeSupport.Accessable
                else Vehicle.BikeSupport.Inaccessable,
                weelchairSupport = if (arrival.accesibilityRamp == true)
                    Vehicle.WeelchairSupport.Accessable
                else Vehicle.WeelchairSupport.Inaccessable,
            )?.let { vehicle ->
                routes.firstOrNull { route ->
                    route.routeId == arrival.routeId?.toString()
                }?.let { route ->
                    arrival.arrivesIn?.split(";")?.mapNotNull {
                        // For example "3;12.5;x" gives minutes 3.0 and 12.5, because the
                        // non-number part is skipped.
                        it.toDoubleOrNull()
                    }?.map { minute ->
                        StopVehicles.Vehicle(
                            id = Uuid.random().toString(),
                            route = route,
                            vehicle = vehicle,
                            minute = minute,
                            onEdge = arrival.displayTerminusIcon == true
                        )
                    }
                }
            }
        }.flatten()
            .sortedWith(
                compareBy({ it.onEdge }, { it.minute })
            )

        // Entries with onEdge false come first, since false sorts before true, and each group is
        // in ascending minute order.
        return StopVehicles(seq)
    }

}
