/*
 * Holds one stop's ID, name, coordinates, optional details and a favorite flag.
 */
package ro.callevo.bus.domain

import kotlinx.serialization.Serializable

/**
 * Decoding requires every field that has no default, including isFavorite; omitted nullable fields
 * become null.
 */
@Serializable
data class Stop(
    val stopId: String,
    val stopName: String,
    val stopDesc: String? = null,
    val stopLatitude: Double,
    val stopLongitude: Double,
    val locationType: Int? = null,
    val stopCode: String? = null,
    val isFavorite: Boolean
)
