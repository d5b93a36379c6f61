/*
 * Holds one vehicle record decoded with kotlinx.serialization. It maps snake_case JSON keys to
 * properties, and every field is nullable with a null default, so missing keys decode without
 * error.
 */
package ro.callevo.bus.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamp, latitude and longitude are kept as strings, so callers must parse them themselves.
 */
@Serializable
data class VehicleDTO(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("route_id")
    val routeId: Int? = null,
    @SerialName("trip_id")
    val tripId: String? = null,
    @SerialName("timestamp")
    val vehicleDate: String? = null,
    @SerialName("latitude")
    val vehicleLat: String? = null,
    @SerialName("longitude")
    val vehicleLong: String? = null,
    @SerialName("speed")
    val vehicleSpeed: Int? = null,
    @SerialName("bike_accessible")
    val bikeSupport: String? = null,
    @SerialName("wheelchair_accessible")
    val weelchairSupport: String? = null
)
