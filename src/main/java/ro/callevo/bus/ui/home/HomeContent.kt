/*
 * Renders the home screen body from two state objects: a header row with a view-type toggle and a
 * title for the active filter, a wrapping row of filter chips, a content area that fills the
 * remaining height, and an ad at the bottom. It holds no state of its own. Every tap is passed up
 * through the callbacks, so the screen changes only when the caller supplies a new HomeUiState or
 * FavoritesUiState. The content area shows one screen, chosen by a fixed order of checks. While
 * the Favorite tab is selected, only the favorites state is consulted.
 */
package ro.callevo.bus.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.all
import bus.composeapp.generated.resources.bike
import bus.composeapp.generated.resources.express
import bus.composeapp.generated.resources.favorites
import bus.composeapp.generated.resources.ic_airplanemode
import bus.composeapp.generated.resources.ic_bike
import bus.composeapp.generated.resources.ic_city
import bus.composeapp.generated.resources.ic_cottage
import bus.composeapp.generated.resources.ic_favorite
import bus.composeapp.generated.resources.ic_grid
import bus.composeapp.generated.resources.ic_list
import bus.composeapp.generated.resources.ic_school
import bus.composeapp.generated.resources.ic_stop
import bus.composeapp.generated.resources.metropolitan
import bus.composeapp.generated.resources.noFavorite
import bus.composeapp.generated.resources.school
import bus.composeapp.generated.resources.stops
import bus.composeapp.generated.resources.urban
import bus.composeapp.generated.resources.view

import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.ChipButton
import ro.callevo.bus.ui.core.EmptyScreen
import ro.callevo.bus.ui.core.ErrorTryAgainScreen
import ro.callevo.bus.ui.core.LoadingScreen
import ro.callevo.bus.ui.favorites.FavoriteList
import ro.callevo.bus.ui.favorites.FavoritesUiState
import ro.callevo.bus.ui.favorites.favorites

import Ad

/**
 * Composable denoting the main content of the home screen.
 */
@Composable
fun HomeContent(
    homeUiState: HomeUiState,
    favoritesUiState: FavoritesUiState,
    modifier: Modifier = Modifier,
    onViewTypeClick: () -> Unit,
    onFilterRouteClick: (HomeUiState.Tab) -> Unit,
    onFilterStopChange: (String) -> Unit,
    onTryAgain: () -> Unit,
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit,
    onTryAgainFavorites: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingM, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onViewTypeClick
            ) {
                Icon(
                    painter = when (homeUiState.viewType) {
                        HomeUiState.ViewType.Grid -> painterResource(Res.drawable.ic_list)
                        HomeUiState.ViewType.List -> painterResource(Res.drawable.ic_grid)
                    }, contentDescription = stringResource(Res.string.view)
                )
            }
            // The title follows routeFilter. This when also has no else branch, so every Tab value
            // must map to a string here.
            Text(
                text = stringResource(
                    when (homeUiState.routeFilter) {
                        HomeUiState.Tab.All -> Res.string.all
                        HomeUiState.Tab.Bike -> Res.string.bike
                        HomeUiState.Tab.Express -> Res.string.express
                        HomeUiState.Tab.Favorite -> Res.string.favorites
                        HomeUiState.Tab.Metropolitan -> Res.string.metropolitan
                        HomeUiState.Tab.School -> Res.string.school
                        HomeUiState.Tab.Urban -> Res.string.urban
                        HomeUiState.Tab.Stops -> Res.string.stops
                    }
                ),
                style = MaterialTheme.typography.headlineMedium
            )
        }
        // FlowRow moves chips onto a new line when they do not fit the width. There is no chip for
        // Tab.All, so that tab can only come from state set by the caller, although the title
        // above can still show it.
        FlowRow(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingM, vertical = 0.dp)
                .padding(bottom = Dimens.spacingM)
        ) {
            // Each chip is selected when routeFilter equals its tab. Its click always sends that
            // tab up, even when it is already selected. Whether that changes anything is up to the
            // caller.
            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.Favorite,
                icon = Res.drawable.ic_favorite,
                label = Res.string.favorites,
                onClick = { onFilterRouteClick(HomeUiState.Tab.Favorite) }
            )

            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.Urban,
                icon = Res.drawable.ic_city,
                label = Res.string.urban,
                onClick = { onFilterRouteClick(HomeUiState.Tab.Urban) }
            )

            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.Metropolitan,
                icon = Res.drawable.ic_cottage,
                label = Res.string.metropolitan,
                onClick = { onFilterRouteClick(HomeUiState.Tab.Metropolitan) }
            )
            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.Express,
                icon = Res.drawable.ic_airplanemode,
                label = Res.string.express,
                onClick = { onFilterRouteClick(HomeUiState.Tab.Express) }
            )
            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.School,
                icon = Res.drawable.ic_school,
                label = Res.string.school,
                onClick = { onFilterRouteClick(HomeUiState.Tab.School) }
            )
            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.Bike,
                icon = Res.drawable.ic_bike,
                label = Res.string.bike,
                onClick = { onFilterRouteClick(HomeUiState.Tab.Bike) }
            )
            ChipButton(
                selected = homeUiState.routeFilter == HomeUiState.Tab.Stops,
                icon = Res.drawable.ic_stop,
                label = Res.string.stops,
                onClick = { onFilterRouteClick(HomeUiState.Tab.Stops) }
            )
        }
        // weight(1f) gives this box all the height left after the header and chips, which keeps
        // the Ad below it at the bottom of the column.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The Favorite checks come first and read only favoritesUiState, so the home state's
            // loading or error flags are ignored on that tab. Loading is tested before error, so
            // if both are true the loading screen wins.
            if (homeUiState.routeFilter == HomeUiState.Tab.Favorite && favoritesUiState.isLoading) {
                LoadingScreen()
            } else if (homeUiState.routeFilter == HomeUiState.Tab.Favorite && favoritesUiState.isError) {
                // This retry calls onTryAgainFavorites, not onTryAgain, so only the favorites data
                // is asked to reload.
                ErrorTryAgainScreen(onTryAgain = onTryAgainFavorites)
            } else if (homeUiState.routeFilter == HomeUiState.Tab.Favorite && favoritesUiState.favorites.isEmpty()) {
                // An empty favorites list shows a dedicated message, in contrast to the default
                // EmptyScreen used for routes further down.
                EmptyScreen(
                    text = stringResource(Res.string.noFavorite)
                )
            } else if (homeUiState.routeFilter == HomeUiState.Tab.Favorite) {
                // The route and stop click lambdas just forward each id. onTryAgainFavorites is
                // also handed to the list.
                FavoriteList(
                    favoritesUiState = favoritesUiState,
                    onRouteClick = { route ->
                        onRouteClick(route)
                    },
                    onStopClick = { stop ->
                        onStopClick(stop)
                    },
                    onTryAgainFavorites = onTryAgainFavorites
                )
            } else if (homeUiState.routeFilter == HomeUiState.Tab.Stops && !homeUiState.isError && !homeUiState.isLoading) {
                // StopList is shown only when the home state is neither loading nor in error.
                // Otherwise the Stops tab falls through to the shared loading and error branches
                // below. isEmpty is not checked here, so an empty stop list still renders StopList
                // along with its filter.
                StopList(
                    stops = homeUiState.stops,
                    filter = homeUiState.stopFilter,
                    onFilterChange = onFilterStopChange,
                    onStopClick = onStopClick
                )
            } else if (homeUiState.isLoading) {
                // Reached for route tabs, and for Stops while loading. Loading is checked before
                // error, so loading shows when both flags are set.
                LoadingScreen()
            } else if (homeUiState.isError) {
                // The retry lambda calls onTryAgain with no arguments. It is not the favorites
                // retry.
                ErrorTryAgainScreen(onTryAgain = {
                    onTryAgain()
                })
            } else if (homeUiState.isEmpty) {
                // isEmpty is checked only for the route tabs, and only after loading and error are
                // ruled out. This EmptyScreen uses its default text.
                EmptyScreen()
            } else {
                // The same homeUiState.routes feed both layouts, so switching view type changes
                // only how the routes are laid out, not which ones are shown.
                when (homeUiState.viewType) {
                    HomeUiState.ViewType.List -> RouteList(
                        routes = homeUiState.routes,
                        onRouteClick = {
                            onRouteClick(it)
                        }
                    )
                    HomeUiState.ViewType.Grid -> RouteGrid(
                        routes = homeUiState.routes,
                        onRouteClick = {
                            onRouteClick(it)
                        }
                    )
                }
            }
        }

        // The Ad is the last child after the weighted box, so it sits below the content on every
        // tab and in every loading, error or empty state.
        Ad()
    }
}
