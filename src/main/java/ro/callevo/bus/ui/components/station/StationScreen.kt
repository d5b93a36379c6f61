/*
 * Renders a station's screen: it looks up the station by id, and only after that flow emits a
 * non-null station does it subscribe to the station's live data and lines and draw a scaffold with
 * a back-enabled top bar over a pager. Until then nothing is drawn.
 */
package ro.callevo.bus.ui.components.station

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.StationLiveUi
import ro.callevo.bus.ui.viewmodel.StationViewModel

@Composable
fun StationScreen(stationId: String, onBack: () -> Unit, onLineClick: (Line) -> Unit) {

    // Resolve the view model through Koin's root scope, bound to the current ViewModelStoreOwner
    val vm = koinViewModel<StationViewModel>()
    // Starts as null, so the first frames render nothing until the view model emits.
    val station by vm.getStation(stationId).collectAsState(initial = null)
    station?.let { s ->
        val live by vm.getLive(s.id).collectAsState(initial = StationLiveUi(true))
        val lines by vm.getLines(s.id).collectAsState(emptyList())
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                StationTopAppBar(
                    title = s.name,
                    onBack = onBack
                )
            },
        ) { pad ->
            Column(modifier = Modifier
                .padding(pad)
                .fillMaxSize()) {
                // Line clicks pass straight through to the caller's onLineClick.
                StationPager(
                    station = s,
                    live = live,
                    lines = lines,
                    onLineClick = onLineClick
                )
            }
        }
    }
}
