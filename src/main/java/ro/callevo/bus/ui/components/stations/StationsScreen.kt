/*
 * Shows every station on a full-screen map beneath a titled top bar, passing the back and
 * station-click callbacks straight through to those children. Stations come from the view model's
 * getStations() flow, collected as Compose state, so the map redraws whenever the flow emits a new
 * list.
 */
package ro.callevo.bus.ui.components.stations

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.bus.R
import ro.callevo.bus.model.Station
import ro.callevo.bus.ui.viewmodel.StationViewModel

@Composable
fun StationsScreen(
    onBack: () -> Unit,
    onStationClick: (Station) -> Unit
) {
    // Resolve the view model through Koin's root scope, kept across recompositions
    val viewModel = koinViewModel<StationViewModel>()
    // Until the first emission the map receives an empty list, so it briefly renders with no
    // stations.
    val stations by viewModel.getStations().collectAsState(initial = emptyList())

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            StationsTopAppBar(
                title = stringResource(R.string.stations),
                onBack = onBack
            )
        }
    ) { innerPadding ->
        StationsMap(
            stations = stations,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            onStationClick = onStationClick
        )
    }
}
