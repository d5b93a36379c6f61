package ro.callevo.bus.ui.util

import java.time.DayOfWeek
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.domain.RouteTimetables
import ro.callevo.bus.domain.RouteTimetables.Day

/**
 * The indexes compare each "HH:mm" entry with the device's clock: "00:00" is never later than now and "23:59" is
 * later until 23:59, so the test waits out the day's last two minutes. The clock is read under Robolectric, as on a
 * device: read on the plain JVM, it breaks android.os.Build for the Robolectric tests that run after it.
 */
@RunWith(AppTestRunner::class)
class TimetableIndexTest {
    @get:Rule
    val app = AppRule()

    private fun timetable(vararg pairs: Pair<String, String>, day: Day = Day.MondayFriday) =
        RouteTimetables.Timetable(day, pairs.map { RouteTimetables.Pair(it.first, it.second) }, "", "", "")

    @Test
    fun nextDeparturesOfEachDirection() {
        while (LocalDateTime.now().let { it.hour == 23 && it.minute >= 58 }) Thread.sleep(1_000)

        // Entries may carry the bike mark.
        val day = timetable("00:00" to "00:00", "23:59\uD83D\uDEB2" to "00:00", "23:59" to "23:59\uD83D\uDEB2")
        assertEquals(1, day.indexOfFirstNext)
        assertEquals(2, day.indexOfSecondNext)
        assertEquals(-1, timetable("00:00" to "00:00").indexOfFirstNext)
        assertEquals(0, timetable("00:00" to "", "--" to "", "23:59" to "").indexOfFirstNext)
        assertEquals(0, timetable("00:00" to "", "24:10" to "").indexOfFirstNext)

        val today = when (LocalDateTime.now().dayOfWeek) {
            DayOfWeek.SATURDAY -> Day.Saturday
            DayOfWeek.SUNDAY -> Day.Sunday
            else -> Day.MondayFriday
        }
        assertEquals(listOf(today), listOf(Day.MondayFriday, Day.Saturday, Day.Sunday).filter { timetable(day = it).isToday })
    }
}
