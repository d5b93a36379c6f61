/*
 * A plain value type for a named point with an id and coordinates.
 */
package ro.callevo.bus.model

data class Station(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double
)
