/*
 * Groups a route's name, service start, stop names and timetable pairs into one value.
 */
package ro.callevo.bus.data.model

import ro.callevo.bus.model.Timetable

data class TimetableDTO(
    val routeLongName: String? = null,
    val serviceStart: String? = null,
    val inStopName: String? = null,
    val outStopName: String? = null,
    val timetable: List<Timetable.TimetablePair> = emptyList()
)
