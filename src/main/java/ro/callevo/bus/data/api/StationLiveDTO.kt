/*
 * Holds one live vehicle arrival entry for a station, decoded and encoded with
 * kotlinx.serialization.
 */
package ro.callevo.bus.data.api

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing.
 */
@Serializable
data class StationLiveDTO(
    var vehicleNumber: String? = null,
    var routeId: Int? = null,
    var vehicleType: String? = null,
    var destinationStation: String? = null,
    var arrivesIn: String? = null,
    var stationId: Int? = null,
    var distanceToWalk: Int? = null,
    var scheduleHour: String? = null,
    var displayTerminusIcon: Boolean? = null,
    var accesibilityRamp: Boolean? = null,
    var vehicleBikeRack: Boolean? = null
)
