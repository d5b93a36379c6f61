package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import ro.callevo.bus.ui.viewmodel.LineViewModel

@Composable
fun LineScreen(lineId: String, onBack: () -> Unit, onLive: () -> Unit) {
    // Resolve the view model through Koin's root scope for the current store owner
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // The keys never change, so the view model is resolved once while this screen stays composed;
    // ViewModelProvider also returns the same instance for this owner and class.
    val viewModel: LineViewModel = remember(null, null) {
        val vmClazz = LineViewModel::class
        val factory = getViewModelFactory(owner, vmClazz, null, null, scope = rootScope)
        ViewModelProvider(owner, factory).get(vmClazz.java)
    }
    val lastSynced by viewModel.lastSync.collectAsState(initial = null)
    val syncStatus by viewModel.syncStatus.collectAsState(initial = null)
    val line by viewModel.getLine(lineId).collectAsState(initial = null)
    // Nothing is drawn until the line loads, and the favorite and timetable flows are not
    // collected before that.
    if (line == null) return

    // A delegated property cannot be smart-cast, so a non-null local copy is taken after the
    // check.
    val lineNonNull = line!!

    val isFavorite by viewModel.isFavorite(lineNonNull).collectAsState(initial = false)
    // Null means the timetable has not loaded yet.
    val timetableList by viewModel.getTimetable(lineId).collectAsState(initial = null)

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        LineTopAppBar(
            line = lineNonNull,
            isFavorite = isFavorite,
            onBack = onBack,
            toggleFavorite = { viewModel.setFavorite(lineNonNull) })
    }) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing lambda starts a manual sync.
            LineHeader(lineNonNull, lastSynced, syncStatus, onLive) { viewModel.startSync() }
            TimetablePager(lineNonNull, timetableList)
        }
    }
}
