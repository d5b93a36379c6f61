package ro.callevo.bus.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ro.callevo.bus.domain.Route
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.RouteLong

/**
 * Route list container. Displays the given routes in a lazy column.
 *
 * @param routes list of routes to display
 * @param modifier visual modifier for the lazy column
 * @param onRouteClick callback invoked when a route is tapped, provides routeId
 */
@Composable
fun RouteList(
    routes: List<Route>,
    modifier: Modifier = Modifier,
    onRouteClick: (String) -> Unit = {},
) {
    // The padding wraps the whole list, not each row. The spacing only goes between rows, and an
    // empty list draws nothing.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(Dimens.spacingXL),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingM),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keying by routeId keeps each row's state with its route when the list reorders or
        // changes. Compose requires unique keys, so two routes sharing a routeId throw at layout
        // time.
        items(routes, key = { it.routeId }) { route ->
            RouteLong(
                routeShortName = route.routeShortName,
                routeName = route.routeName,
                transportType = route.transportType,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onRouteClick(route.routeId) },
            )
        }
    }
}
