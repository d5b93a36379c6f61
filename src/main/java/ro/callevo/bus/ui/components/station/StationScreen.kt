package ro.callevo.bus.ui.components.station

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.StationLiveUi
import ro.callevo.bus.ui.viewmodel.StationViewModel

@Composable
fun StationScreen(stationId: String, onBack: () -> Unit, onLineClick: (Line) -> Unit) {

    // Resolve the view model through Koin's root scope, bound to the current ViewModelStoreOwner
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // Constant keys mean the lookup runs once while this call stays in the composition;
    // ViewModelProvider still returns the instance already held by the owner's store, so it
    // outlives recomposition.
    val vm = remember(null, null) {
        val vmClazz = StationViewModel::class
        val factory = getViewModelFactory(owner, vmClazz, null, null, scope = rootScope)
        ViewModelProvider(owner, factory).get(vmClazz.java)
    }
    // Nothing is drawn until the station flow emits a non-null value.
    val station by vm.getStation(stationId).collectAsState(initial = null)
    // Live state and lines are requested only after the station loads, using its id rather than
    // the raw stationId argument.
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
