/*
 * Lays out the home screen as a scaffold. The top bar shows the app title, a progress indicator
 * and a button for the live view. The body hands both UI states and every callback to HomeContent.
 * The screen holds no state of its own and forwards each event as given, with the routes retry
 * passed on as onTryAgain.
 */
package ro.callevo.bus.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.appName
import bus.composeapp.generated.resources.ic_live
import bus.composeapp.generated.resources.map
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.ui.core.TopBar
import ro.callevo.bus.ui.favorites.FavoritesUiState

/**
 * Both UI states come from the caller. The given modifier is applied only to the scaffold, while
 * the content builds its own modifier.
 */
@Composable
fun HomeScreen(
    routesUiState: HomeUiState,
    favoritesUiState: FavoritesUiState,
    modifier: Modifier = Modifier,
    onViewTypeClick: () -> Unit,
    onFilterRouteClick: (HomeUiState.Tab) -> Unit,
    onFilterStopChange: (String) -> Unit,
    onTryAgainRoutes: () -> Unit,
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit,
    onLiveClick: () -> Unit,
    onTryAgainFavorites: () -> Unit,
) {
    // The top bar's progress follows only the routes state's isLoading, so loading favorites does
    // not show there. The scaffold's padding values are applied to the content so it is not drawn
    // under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = stringResource(Res.string.appName),
                showProgress = routesUiState.isLoading,
                actions = {
                    IconButton(
                        onClick = onLiveClick,
                    ) {
                        // The map string is passed as the icon's content description, so
                        // accessibility services have a label for the button.
                        Icon(painterResource(Res.drawable.ic_live), stringResource(Res.string.map))
                    }
                },
            )
        },
    ) { paddingValues ->
        HomeContent(
            homeUiState = routesUiState,
            favoritesUiState = favoritesUiState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            onViewTypeClick = onViewTypeClick,
            onFilterRouteClick = onFilterRouteClick,
            onFilterStopChange = onFilterStopChange,
            onTryAgain = onTryAgainRoutes,
            onRouteClick = onRouteClick,
            onStopClick = onStopClick,
            onTryAgainFavorites = onTryAgainFavorites,
        )
    }
}
