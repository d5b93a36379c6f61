/*
 * In-memory line record with typed zone and type and timetable pairs keyed by day type; every
 * field except id, zone and type has an empty default.
 */
package ro.callevo.bus.data.model

import kotlin.collections.emptyMap

import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Timetable

data class LineDTO(
    val id: String,
    val zone: Line.Zone,
    val type: Line.Type,
    val hasBikeSupport: Boolean = false,
    val routeLongName: String = "",
    val serviceStart: String = "",
    val inStopName: String = "",
    val outStopName: String = "",
    val timetables: Map<Timetable.Type, List<Timetable.TimetablePair>> = emptyMap()
)
