/*
 * Data holder pairing a day with two nullable timetable strings and two stop strings.
 */
package ro.callevo.bus.domain

data class RouteNextTimetables(
    val day: RouteTimetables.Day,
    val timetables: Pair<String?, String?>,
    val stopWay: String,
    val stopRoundWay: String
)
