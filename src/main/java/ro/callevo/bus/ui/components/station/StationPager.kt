package ro.callevo.bus.ui.components.station

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Station
import ro.callevo.bus.ui.components.main.LinesGrid
import ro.callevo.bus.ui.viewmodel.StationLiveUi

/**
 * Two pages for the station: its live arrivals, then the lines that serve it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun StationPager(station: Station, live: StationLiveUi, lines: List<Line>, onLineClick: (Line) -> Unit) {
    HorizontalPager(count = 2) { page ->
        when (page) {
            0 -> Live(live, onLineClick, Modifier.fillMaxSize())
            1 -> LinesGrid(lines, onLineClick)
        }
    }
}
