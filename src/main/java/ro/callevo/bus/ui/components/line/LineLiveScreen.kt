/*
 * Shows a transit line live: a top bar with the line and its favorite state over a map of its
 * stations, each read as a flow from the Koin-provided LineViewModel.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.bus.model.Station
import ro.callevo.bus.ui.viewmodel.LineViewModel

@Composable
fun LineLiveScreen(
    lineId: String,
    onBack: () -> Unit,
    onStationClick: (Station) -> Unit,
) {
    val viewModel = koinViewModel<LineViewModel>()

    // Until getLine emits a non-null line, the screen returns early and draws nothing, so the
    // favorite and station flows are only collected once a line exists.
    val line = viewModel
        .getLine(lineId).collectAsState(null).value ?: return

    val isFavorite by viewModel
        .isFavorite(line).collectAsState(false)

    val stations by viewModel
        .getStations(lineId).collectAsState(listOf())

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            LineTopAppBar(line, isFavorite, onBack, {
                // The favorite action receives the loaded line object, not lineId.
                viewModel.setFavorite(line)
            })
        },
        content = { innerPadding ->
            LineMap(stations, Modifier.padding(innerPadding).fillMaxSize(), onStationClick)
        },
    )
}
