/*
 * Holds one live arrival entry for a station, decoded by Moshi from JSON using the key named in
 * each @Json annotation.
 */
package ro.callevo.bus.data.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves that
 * property null.
 */
data class StationLiveDTO(
    @Json(name = "endStation") val endStation: String? = null,
    @Json(name = "lineNr") val lineNr: String? = null,
    @Json(name = "arrivalTimeIn") val arrivalTimeIn: Double? = null,
    @Json(name = "arrivalTimeInSeconds") val arrivalTimeInSeconds: Double? = null,
    @Json(name = "vehicleType") val vehicleType: String? = null,
    @Json(name = "routeId") val routeId: String? = null,
    @Json(name = "scheduleHour") val scheduleHour: String? = null,
    @Json(name = "vehicleName") val vehicleName: String? = null,
    @Json(name = "vehiclePlate") val vehiclePlate: String? = null
)
