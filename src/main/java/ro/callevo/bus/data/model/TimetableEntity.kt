/*
 * Stores a line's timetable as three nullable strings: weekdays, Saturday and Sunday.
 */
package ro.callevo.bus.data.model

data class TimetableEntity(
    val id: Int = 0,
    val lineId: String,
    val timetableMondayFriday: String?,
    val timetableSaturday: String?,
    val timetableSunday: String?
)
