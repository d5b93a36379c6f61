/*
 * Lays out the live screen as a scaffold with a top bar and a body. The top bar reflects the
 * current state, and the body is handed to LiveContent with the scaffold's inner padding applied.
 * The screen keeps no state of its own, so it only renders the LiveUiState it is given and passes
 * every callback along unchanged.
 */
package ro.callevo.bus.ui.live

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.map
import bus.composeapp.generated.resources.route
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.domain.Route
import ro.callevo.bus.ui.core.TopBar

@Composable
fun LiveScreen(
    liveUiState: LiveUiState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRouteSelect: (Route) -> Unit,
    onTryAgain: () -> Unit,
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit
) {
    // The title shows the map label when no route is selected, and otherwise the route label with
    // the route's short name filled in. The progress indicator follows isLoading, and padding the
    // content keeps it clear of the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title =
                    if (liveUiState.route == null)
                        stringResource(Res.string.map)
                    else
                        stringResource(Res.string.route, liveUiState.route.routeShortName),
                showProgress = liveUiState.isLoading,
                onBackClick = onBackClick
            )
        },
        content = { paddingValues: PaddingValues ->
            LiveContent(
                liveUiState = liveUiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onRouteSelect = onRouteSelect,
                onTryAgain = onTryAgain,
                onRouteClick = onRouteClick,
                onStopClick = onStopClick
            )
        }
    )
}
