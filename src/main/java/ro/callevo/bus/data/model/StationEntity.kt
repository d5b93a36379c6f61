/*
 * Room table of stations as map nodes, keyed by stationId, with one index over latitude and
 * longitude together.
 */
package ro.callevo.bus.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// STATIE (Nodul pe hartă)
@Entity(
    tableName = "stations",
    indices = [Index(value = ["latitude", "longitude"])]
)
data class StationEntity(
    @PrimaryKey val stationId: String,
    val stationName: String,
    val latitude: Double,
    val longitude: Double
)
