/*
 * Shows one bus line by collecting LineViewModel flows (last sync, sync status, the line, its
 * favorite flag and its timetable) as Compose state and drawing a top bar, a header and a
 * timetable pager. Nothing is drawn until the line flow emits a non-null line.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.bus.ui.viewmodel.LineViewModel

@Composable
fun LineScreen(lineId: String, onBack: () -> Unit, onLive: () -> Unit) {
    // Resolve the view model through Koin's root scope for the current store owner
    val viewModel: LineViewModel = koinViewModel()
    val lastSynced by viewModel.lastSync.collectAsState(initial = null)
    val syncStatus by viewModel.syncStatus.collectAsState(initial = null)
    val line by viewModel.getLine(lineId).collectAsState(initial = null)
    // While the line is null, the composable returns empty and the favorite and timetable flows
    // below are not collected yet.
    if (line == null) return

    // Keeps one non-null snapshot for the lambdas below.
    val lineNonNull = line!!

    // Needs the loaded line object, not just its id; shows false until the flow emits.
    val isFavorite by viewModel.isFavorite(lineNonNull).collectAsState(initial = false)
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
            // The trailing lambda starts a sync; lastSynced and syncStatus stay null until their
            // flows emit.
            LineHeader(lineNonNull, lastSynced, syncStatus, onLive) { viewModel.startSync() }
            TimetablePager(lineNonNull, timetableList)
        }
    }
}
