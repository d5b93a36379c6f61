/*
 * Fetches vehicle records over HTTP and turns them into domain Vehicle objects. Records lacking a
 * required field are skipped, while missing or unrecognized accessibility values fall back to
 * Inaccessable.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import ro.callevo.bus.data.api.getVehicles
import ro.callevo.bus.domain.Vehicle

class VehicleRepository(private val httpClient: HttpClient) {
    /**
     * The result keeps the response order. Each kept entry has a route id, date, id, parsable
     * latitude and longitude, and a speed. An empty response gives an empty list.
     */
    suspend fun getVehicles(): List<Vehicle> = buildList {
        httpClient.getVehicles().forEach { dto ->
            add(
                Vehicle(
                    routeId = dto.routeId?.toString() ?: return@forEach,  // for some vehicles the route id is null; drop them
                    tripId = dto.tripId,  // for some vehicles the trip id is null; DON'T drop them
                    vehicleDate = dto.vehicleDate ?: return@forEach,
                    id = dto.id?.toString() ?: return@forEach,
                    vehicleLatitude = dto.vehicleLat?.toDoubleOrNull() ?: return@forEach,
                    vehicleLongitude = dto.vehicleLong?.toDoubleOrNull() ?: return@forEach,
                    vehicleSpeed = dto.vehicleSpeed ?: return@forEach,
                    bikeSupport = when(dto.bikeSupport) {
                        "BIKE_ACCESSIBLE" -> Vehicle.BikeSupport.Accessable
                        else -> Vehicle.BikeSupport.Inaccessable
                    },
                    weelchairSupport = when(dto.weelchairSupport) {
                        "WHEELCHAIR_ACCESSIBLE" -> Vehicle.WeelchairSupport.Accessable
                        "NO_VALUE" -> Vehicle.WeelchairSupport.Inaccessable
                        "UNKNOWN" -> Vehicle.WeelchairSupport.Inaccessable
                        "WHEELCHAIR_INACCESSIBLE" -> Vehicle.WeelchairSupport.Inaccessable
                        else -> Vehicle.WeelchairSupport.Inaccessable
                    },
                )
            )
        }
    }
}
