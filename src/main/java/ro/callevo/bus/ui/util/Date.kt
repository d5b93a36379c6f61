/*
 * Weekday checks and a minute formatter. Every Instant check converts through the device's current
 * default time zone, so one instant can fall on different days on different devices.
 */
package ro.callevo.bus.ui.util

import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun Instant.isMondayFriday(): Boolean = !isSaturday() && !isSunday()

fun Instant.isFriday(): Boolean = toLocalDateTime().dayOfWeek == DayOfWeek.FRIDAY

fun Instant.isSaturday(): Boolean = toLocalDateTime().dayOfWeek == DayOfWeek.SATURDAY

fun Instant.isSunday(): Boolean = toLocalDateTime().dayOfWeek == DayOfWeek.SUNDAY

fun Instant.toLocalDateTime(): LocalDateTime = toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Truncates toward zero and appends an apostrophe, so 4.9 becomes 4'.
 */
fun Double.toMinute(): String = "${this.toInt()}'"
