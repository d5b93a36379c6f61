/*
 * Shows a station as a two-page horizontal pager: page 0 renders its live arrivals and page 1 the
 * grid of lines serving it. On both pages a tapped line is passed to onLineClick.
 */
package ro.callevo.bus.ui.components.station

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Station
import ro.callevo.bus.ui.components.main.LinesGrid
import ro.callevo.bus.ui.viewmodel.StationLiveUi

/**
 * Two pages for the station: its live arrivals, then the lines that serve it.
 */
@Composable
fun StationPager(station: Station, live: StationLiveUi, lines: List<Line>, onLineClick: (Line) -> Unit) {
    // The page count of 2 has to match the branches of the when below, since each page index is
    // rendered by its own branch.
    HorizontalPager(state = rememberPagerState { 2 }) { page ->
        when (page) {
            0 -> Live(live, onLineClick, Modifier.fillMaxSize())
            1 -> LinesGrid(lines, onLineClick)
        }
    }
}
