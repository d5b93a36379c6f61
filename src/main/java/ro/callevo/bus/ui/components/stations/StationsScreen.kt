package ro.callevo.bus.ui.components.stations

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import ro.callevo.bus.R
import ro.callevo.bus.model.Station
import ro.callevo.bus.ui.viewmodel.StationViewModel

@Composable
fun StationsScreen(
    onBack: () -> Unit,
    onStationClick: (Station) -> Unit
) {
    // Throws IllegalStateException when no owner is in scope. The view model is stored in this
    // owner, so it lives as long as the owner rather than the composition.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The root scope is used, so StationViewModel must be declared there and not in a child Koin
    // scope.
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // Resolve the view model through Koin's root scope, kept across recompositions
    val viewModel = remember(null, null) {
        val vmClazz = StationViewModel::class
        val factory = getViewModelFactory(owner, vmClazz, null, null, scope = rootScope)
        ViewModelProvider(owner, factory).get(vmClazz.java)
    }
    // Starts with an empty list, so the map first draws with no stations until the flow emits.
    val stations by viewModel.stations.collectAsState(initial = emptyList())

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
