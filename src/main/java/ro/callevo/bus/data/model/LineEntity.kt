/*
 * Room row for the lines table, keyed by lineId, which also carries a unique index. Unlike
 * LineDTO, it stores zone and type as Int and holds no timetables.
 */
package ro.callevo.bus.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "lines",
    indices = [
        Index(
            value = ["lineId"],
            unique = true
        )
    ]
)
data class LineEntity(
    @PrimaryKey
    val lineId: String,
    val zone: Int,
    val type: Int,
    val hasBikeSupport: Boolean,
    val routeLongName: String,
    val serviceStart: String,
    val inStopName: String,
    val outStopName: String
)
