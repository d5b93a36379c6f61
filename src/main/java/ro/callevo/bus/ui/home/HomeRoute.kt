/*
 * Connects the home screen to its two view models. It obtains both view models from Koin and turns
 * their state flows into Compose state. Their methods become the screen's callbacks, while the
 * navigation callbacks come from the caller.
 */
package ro.callevo.bus.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.bus.ui.favorites.FavoritesViewModel

@Composable
fun HomeRoute(
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit,
    onLiveClick: () -> Unit,
) {
    val viewModel = koinViewModel<HomeViewModel>()
    // The flow is collected only while the lifecycle is at least started, and each new value
    // recomposes this function.
    val uiState by viewModel.routesUiState.collectAsStateWithLifecycle()
    val favoritesViewModel = koinViewModel<FavoritesViewModel>()
    val favoritesUiState by favoritesViewModel.favoritesUiState.collectAsStateWithLifecycle()
    // Each retry callback is bound to the load method of its own view model.
    HomeScreen(
        routesUiState = uiState,
        favoritesUiState = favoritesUiState,
        modifier = Modifier.fillMaxSize(),
        onViewTypeClick = viewModel::switchViewType,
        onFilterRouteClick = viewModel::changeFilterRoute,
        onFilterStopChange = viewModel::changeFilterStop,
        onTryAgainRoutes = viewModel::load,
        onRouteClick = onRouteClick,
        onStopClick = onStopClick,
        onLiveClick = onLiveClick,
        onTryAgainFavorites = favoritesViewModel::load,
    )
}
