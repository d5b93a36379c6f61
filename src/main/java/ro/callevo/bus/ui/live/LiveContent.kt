/*
 * Draws the live screen from a LiveUiState: a loading or error screen, a map fed with the Way and
 * RoundWay shapes, stops and vehicles, and a column of route buttons stacked above it in the same
 * Box. Every route choice, whether tapped or made automatically, goes out through onRouteSelect,
 * and the map's clicks go out through onRouteClick and onStopClick.
 */
package ro.callevo.bus.ui.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.callevo.bus.domain.Route
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.ErrorTryAgainScreen
import ro.callevo.bus.ui.core.LoadingScreen
import ro.callevo.bus.ui.core.RouteShort
import MapView

@Composable
fun LiveContent(
    liveUiState: LiveUiState,
    modifier: Modifier = Modifier,
    onRouteSelect: (Route) -> Unit,
    onTryAgain: () -> Unit,
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit,
) {
    // Once routes are available, select route "45" by default if present
    LaunchedEffect(!liveUiState.routes.isEmpty()) {
        // The effect is keyed on a boolean, so it runs on first composition and again only when
        // the list flips between empty and non-empty; a change to a list that stays non-empty does
        // not re-select, and no match leaves the selection alone.
        liveUiState.routes.firstOrNull { it.routeShortName == "45" }
            ?.let { onRouteSelect(it) }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The loading screen appears only while no routes exist yet, so reloading with routes
        // already present keeps the map visible.
        if (liveUiState.isLoading && liveUiState.routes.isEmpty()) LoadingScreen()
        if (liveUiState.isError) ErrorTryAgainScreen(onTryAgain = onTryAgain)
        // An error hides the map, but the route column below is still drawn.
        if (!liveUiState.routes.isEmpty() && !liveUiState.isError) {
            MapView(
                modifier = Modifier
                    .fillMaxSize(),
                values = PaddingValues(start = 60.dp),
                shapesWay = liveUiState.shapesWay,
                shapesRoundWay = liveUiState.shapesRoundWay,
                stopsWay = liveUiState.stopsWay,
                stopsRoundWay = liveUiState.stopsRoundWay,
                vehiclesWay = liveUiState.vehiclesWay,
                vehiclesRoundWay = liveUiState.vehiclesRoundWay,
                onRouteClick = onRouteClick,
                onStopClick = onStopClick,
            )
        }
        // Declared last, so it is drawn over the map and any loading or error screen.
        LazyColumn(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingS),
            contentPadding = PaddingValues(Dimens.spacingS),
        ) {
            items(liveUiState.routes) {
                // Each 55 dp button passes its own route to onRouteSelect.
                RouteShort(
                    routeShortName = it.routeShortName,
                    transportType = it.transportType,
                    modifier = Modifier.size(55.dp),
                ) { onRouteSelect(it) }
            }
        }
    }
}
