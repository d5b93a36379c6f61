/*
 * Shows routes as a lazy grid of square tiles and passes the id of a tapped route to the caller.
 * The available width sets both the column count and the tile side, and both are recomputed when
 * that width changes.
 */
package ro.callevo.bus.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ro.callevo.bus.domain.Route
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.RouteShort

/**
 * Worked example: a width of 480dp gives 480 / 80 = 6 columns, 320dp gives 4, and anything under
 * 300dp is held at 4.
 */
@Composable
fun RouteGrid(
    routes: List<Route>,
    modifier: Modifier = Modifier,
    onRouteClick: (String) -> Unit = {},
) {
    BoxWithConstraints(modifier) {
        // Narrow screens get a fixed 4 columns; wider ones one column per 80dp
        val columns by remember(maxWidth) { derivedStateOf { if (maxWidth < 300.dp) 4 else (maxWidth / 80.dp).toInt() } }
        // Square cell side: width left after outer and inter-cell spacing, split across the columns
        val itemSize by remember(maxWidth) { derivedStateOf { (maxWidth - Dimens.spacingXL - Dimens.spacingM * (columns + 1)) / columns } }
        // The content padding adds spacingM on both edges, and the spacing between tiles adds
        // columns − 1 gaps, which is why the tile size subtracts spacingM times (columns + 1).
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            contentPadding = PaddingValues(Dimens.spacingM),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingM),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM)
        ) {
            // Route ids serve as item keys, so each id must be unique within the list.
            items(routes, key = { it.routeId }) { route ->
                RouteShort(
                    route.routeShortName,
                    route.transportType,
                    Modifier.size(itemSize)
                ) { onRouteClick(route.routeId) }
            }
        }
    }
}
