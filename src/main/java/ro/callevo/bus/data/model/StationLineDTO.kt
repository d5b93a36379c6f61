package ro.callevo.bus.data.model

import com.squareup.moshi.Json

/**
 * Obiect pentru lista liniilor unei stații
 * Conține doar o parte din informațiile detaliate din linesOverview
 */
data class StationLineDTO(
    @Json(name = "lineNr")
    val lineNr: String? = null,
    @Json(name = "vehicleType")
    val vehicleType: String? = null
)
