package ro.callevo.bus.data.model

import com.squareup.moshi.Json

/**
 * Obiect pentru lista liniilor unei stații
 * Conține toate informațiile specifice pentru fiecare linie care opereaza la acea statie
 */
data class StationLineOverviewDTO(
    @Json(name = "routeId")
    val routeId: Int? = null,
    @Json(name = "routeShortName")
    val routeShortName: String? = null,
    @Json(name = "vehicleType")
    val vehicleType: String? = null,
    @Json(name = "destinationStationId")
    val destinationStationId: Double? = null,
    @Json(name = "destinationStationName")
    val destinationStationName: String? = null,
    @Json(name = "routeWay")
    val routeWay: String? = null
)
