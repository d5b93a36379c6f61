/*
 * Horizontal pager over one line's timetables, where each page is a TimetableList given the screen
 * width in dp and that timetable's next index.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Timetable

/**
 * One page per day type; nothing is drawn while the timetables are still null.
 */
@Composable
fun TimetablePager(line: Line, timetables: List<Timetable>?) {
    if (timetables == null) return
    // This is the configuration's screen width, e.g. 411.0 on a screen 411 dp wide, not the width
    // of the pager itself.
    val width = LocalConfiguration.current.screenWidthDp.toDouble()

    // The page count is read from the list, so an empty list gives zero pages.
    HorizontalPager(state = rememberPagerState { timetables.size }) { page ->
        val timetable = timetables[page]
        TimetableList(line, width, timetable.timetable, timetable.nextIndex)
    }
}
