/*
 * Lays out the main screen: a scaffold whose top bar carries the map action, above a column with
 * an options row and a pager of lines. The view type and pager state live here and are shared by
 * both children, so the two stay in step.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.ViewType

@Composable
fun MainScreen(
    onLineClick: (Line) -> Unit,
    onMapClick: () -> Unit,
) {
    // Kept across recreation such as rotation, and starts as GRID.
    var viewType by rememberSaveable { mutableStateOf(ViewType.GRID) }
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MainTopBar(onMapClick) },
    ) {
        Column(
            modifier = Modifier.padding(it),
        ) {
            // Page clicks call scrollToPage in the remembered scope, because it suspends and
            // cannot run directly in the click callback.
            Options(
                viewType = viewType,
                onViewTypeChanged = { viewType = it },
                pagerState = pagerState,
                onPageClick = { page -> scope.launch { pagerState.scrollToPage(page) } },
            )
            HomePager(pagerState, viewType, onLineClick)
        }
    }
}
