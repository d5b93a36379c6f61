/*
 * Lays out the route screen as a Scaffold, with a top bar above RouteContent. The top bar shows
 * the route's short name, a progress indicator and a favorite toggle, while RouteContent renders
 * the rest of the state. The screen keeps no state of its own and sends every event out through
 * the callbacks it receives.
 */
package ro.callevo.bus.ui.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.favorite
import bus.composeapp.generated.resources.ic_favorite
import bus.composeapp.generated.resources.ic_favorite_empty
import bus.composeapp.generated.resources.route
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.ui.core.TopBar

@Composable
fun RouteScreen(
    state: RouteUiState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onTryAgain: () -> Unit,
    onStopClick: (stopId: String) -> Unit,
    onFavoriteClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = stringResource(
                    Res.string.route,
                    state.route?.routeShortName ?: ""
                ),
                showProgress = state.isLoading,
                onBackClick = onBackClick,
                actions = {
                    state.route?.let {
                        // The favorite button appears only once a route is loaded. While
                        // state.route is null, the title uses an empty short name and the actions
                        // slot stays empty.
                        IconButton(onClick = onFavoriteClick) {
                            // The icon switches between filled and empty with isFavorite, while
                            // the content description stays the same.
                            Icon(
                                painter = painterResource(
                                    if (it.isFavorite) Res.drawable.ic_favorite else Res.drawable.ic_favorite_empty
                                ),
                                contentDescription = stringResource(Res.string.favorite)
                            )
                        }
                    }
                }
            )
        }
    ) {
        // Scaffold's inner padding, passed as it, keeps the content from sitting under the top
        // bar.
        RouteContent(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            onTryAgain = onTryAgain,
            onStopClick = onStopClick,
        )
    }
}
