/*
 * Moshi maps a station JSON object onto this class, with nested lists of line, line overview and
 * live result DTOs.
 */
package ro.callevo.bus.data.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so absent keys decode as null; linesOverview reads the JSON key
 * routesOverview.
 */
data class StationDTO(
    @Json(name = "stationId")
    val stationId: String? = null,
    @Json(name = "stationName")
    val stationName: String? = null,
    @Json(name = "stationComments")
    val stationComments: String? = null,
    @Json(name = "stationSens")
    val stationSens: String? = null,
    @Json(name = "stationOrientationInRoutes")
    val stationOrientationInRoutes: String? = null,
    @Json(name = "lines")
    val lines: List<StationLineDTO>? = null,
    @Json(name = "routesOverview")
    val linesOverview: List<StationLineOverviewDTO>? = null,
    @Json(name = "results")
    val results: List<StationLiveDTO>? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null
)
