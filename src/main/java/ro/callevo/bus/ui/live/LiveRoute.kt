/*
 * Connects the live screen to its view model: the view model comes from Koin, and its state is
 * collected as Compose state. Route selection and retry go to the view model, while the other
 * callbacks pass straight through to the caller.
 */
package ro.callevo.bus.ui.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LiveRoute(
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val liveViewModel = koinViewModel<LiveViewModel>()
    // Collection pauses while the lifecycle is below STARTED, so the screen gets no updates while
    // it is hidden.
    val liveUiState by liveViewModel.liveUiState.collectAsStateWithLifecycle()

    LiveScreen(
        liveUiState = liveUiState,
        modifier = Modifier.fillMaxSize(),
        onBackClick = onBackClick,
        onRouteSelect = liveViewModel::selectRoute,
        onTryAgain = liveViewModel::load,
        onRouteClick = onRouteClick,
        onStopClick = onStopClick
    )
}
