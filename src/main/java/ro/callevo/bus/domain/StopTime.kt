package ro.callevo.bus.domain

import kotlinx.serialization.Serializable

/**
 * A trip's call at one stop; stopSequence orders the stops of a trip.
 */
@Serializable
data class StopTime(
    val tripId: String,
    val arrivalTime: String?,
    val departureTime: String?,
    val stopId: String,
    val stopSequence: Int,
    val stopHeadSign: String?,
    val pickupType: Int?,
    val dropOffType: Int?,
    val shapeDistTraveled: Double?,
    val timepoint: Int?,
)
