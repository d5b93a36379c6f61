/*
 * Renders the favorites screen as one scrolling list, with every favorite route first and then
 * every favorite stop, each followed by an inset divider.
 */
package ro.callevo.bus.ui.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.callevo.bus.ui.Dimens

@Composable
fun FavoriteList(
    favoritesUiState: FavoritesUiState,
    modifier: Modifier = Modifier,
    onRouteClick: (routeId: String) -> Unit = {},
    onStopClick: (stopId: String) -> Unit = {},
    onTryAgainFavorites: () -> Unit = {},
) {
    // Both groups share one LazyColumn, so routes and stops scroll together and items are composed
    // only as they come into view.
    LazyColumn(modifier) {
        items(favoritesUiState.routes) { route ->
            FavoriteRoute(
                route = route,
                modifier = Modifier.padding(horizontal = Dimens.spacingL),
                onRouteClick = onRouteClick,
                onTryAgain = onTryAgainFavorites,
            )
            HorizontalDivider(Modifier.padding(horizontal = Dimens.spacingL))
        }
        // Stop rows get only bottom padding, while their dividers keep the horizontal inset. Stops
        // receive both click callbacks, and every row's retry goes to the one onTryAgainFavorites
        // callback.
        items(favoritesUiState.stops) { stop ->
            FavoriteStop(
                stop = stop,
                modifier = Modifier.padding(bottom = Dimens.spacingS),
                onStopClick = onStopClick,
                onRouteClick = onRouteClick,
                onTryAgain = onTryAgainFavorites,
            )
            HorizontalDivider(Modifier.padding(horizontal = Dimens.spacingL))
        }
    }
}
