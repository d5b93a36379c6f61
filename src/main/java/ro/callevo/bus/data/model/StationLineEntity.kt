/*
 * Room table linking stations to the lines serving them, one row per stationId and lineId pair.
 */
package ro.callevo.bus.data.model

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Legătura dintre o stație și o linie care o deservește
 */
@Entity(
    tableName = "station_lines",
    primaryKeys = ["stationId", "lineId"],
    foreignKeys = [
        ForeignKey(
            entity = StationEntity::class,
            parentColumns = ["stationId"],
            childColumns = ["stationId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
)
/**
 * Each stationId must exist in stations; deleting that station deletes its rows here.
 */
data class StationLineEntity(
    val stationId: String,
    val lineId: String
    )
