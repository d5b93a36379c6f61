/*
 * Builds the stop screen's view model for the given stop id and collects its UI state, pausing
 * collection while the lifecycle is below started. Passes that state and the view model's actions
 * to StopScreen, which never touches the view model itself.
 */
package ro.callevo.bus.ui.stop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun StopRoute(
    stopId: String,
    onBackClick: () -> Unit,
) {
    // Koin gets stopId as a parameter, so the view model is built for the stop this route shows.
    val viewModel: StopViewModel = koinViewModel(parameters = { parametersOf(stopId) })
    val stopUiState by viewModel.stopUiState.collectAsStateWithLifecycle()

    StopScreen(
        stopUiState = stopUiState,
        onBackClick = onBackClick,
        modifier = Modifier.fillMaxSize(),
        onTryAgain = viewModel::load,
        onFavoriteClick = viewModel::toggleFavorite,
    )
}
