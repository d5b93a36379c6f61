/*
 * Calendar extensions sort a date by day of week, and isMondayFriday is true for any day that is
 * neither Saturday nor Sunday.
 */
package ro.callevo.bus

import java.util.Calendar

fun Calendar.isMondayFriday(): Boolean {
    if (isSaturday()) return false
    if (isSunday()) return false
    return true
}

fun Calendar.isSaturday(): Boolean {
    return this[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY
}

fun Calendar.isSunday(): Boolean {
    return this[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
}
