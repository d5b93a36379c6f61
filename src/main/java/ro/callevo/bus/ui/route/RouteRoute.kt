/*
 * Connects the route screen to its view model: the view model supplies the UI state, its load and
 * toggleFavorite back the retry and favorite actions, and the navigation callbacks pass straight
 * through.
 */
package ro.callevo.bus.ui.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun RouteRoute(
    routeId: String,
    onBackClick: () -> Unit,
    onStopClick: (stopId: String) -> Unit
) {
    // Koin hands routeId to the view model's definition when it creates it; a model already held
    // for this owner is reused.
    val model: RouteViewModel = koinViewModel { parametersOf(routeId) }
    val uiState by model.getRouteUiState().collectAsStateWithLifecycle()

    RouteScreen(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        onBackClick = onBackClick,
        onTryAgain = model::load,
        onStopClick = onStopClick,
        onFavoriteClick = model::toggleFavorite
    )
}
