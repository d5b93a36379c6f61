/*
 * Works out whether a timetable applies to the current day, and where the next departure sits in
 * each of its two columns. Both index properties strip a trailing suffix from each entry before
 * handing the strings to checkTime. checkTime compares the entries, in order, against the current
 * local time.
 */
package ro.callevo.bus.ui.util

import kotlin.time.Clock
import kotlinx.datetime.LocalTime
import ro.callevo.bus.domain.RouteTimetables.Day
import ro.callevo.bus.domain.RouteTimetables.Timetable

/**
 * Saturday matches only Saturday timetables, Sunday only Sunday ones, and any other day only
 * MondayFriday ones.
 */
val Timetable.isToday: Boolean
    get() = this.day == Day.Sunday && Clock.System.now().isSunday() || this.day == Day.Saturday && Clock.System.now().isSaturday() || this.day == Day.MondayFriday && Clock.System.now().isMondayFriday()

val Timetable.indexOfFirstNext: Int
    get() = checkTime(this.timetables.map { it.first.removeSuffix("\uD83D\uDEB2") })

val Timetable.indexOfSecondNext: Int
    get() = checkTime(this.timetables.map { it.second.removeSuffix("\uD83D\uDEB2") })

// Index of the first "HH:mm" entry later than now; 0 on an unparsable entry, -1 if none is left.
private fun checkTime(timetable: List<String?>): Int {
    timetable.forEachIndexed { index, time ->
        val hour = time?.split(":")?.getOrNull(0)?.toIntOrNull()?.takeIf { it in 0..23 } ?: return 0
        val minute = time.split(":").getOrNull(1)?.toIntOrNull()?.takeIf { it in 0..59 } ?: return 0
        // Assumes ascending entries, so the first later time wins: at 10:15, the list 09:00, 10:30
        // yields 1. A departure equal to now is skipped.
        if (LocalTime(hour, minute) > Clock.System.now().toLocalDateTime().time) return index
    }
    return -1
}
