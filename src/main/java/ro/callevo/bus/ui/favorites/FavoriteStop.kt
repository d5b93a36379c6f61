/*
 * Renders one favorite stop as a tappable header followed by a status area. The status area is a
 * loading indicator, an error screen with retry, an empty screen, or a horizontally scrolling grid
 * of arriving vehicles. Clicks are not handled here: the stop id and each vehicle's route id are
 * passed up through the onStopClick and onRouteClick callbacks. Each vehicle cell shows its route
 * badge next to one of three things: an edge marker, an icon when the minute value is exactly
 * zero, or the formatted minute count.
 */
package ro.callevo.bus.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.ic_clock
import bus.composeapp.generated.resources.ic_download
import bus.composeapp.generated.resources.ic_open
import bus.composeapp.generated.resources.stop

import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.EmptyScreen
import ro.callevo.bus.ui.core.ErrorTryAgainScreen
import ro.callevo.bus.ui.core.LoadingScreen
import ro.callevo.bus.ui.core.RouteShort
import ro.callevo.bus.ui.util.toMinute

/**
 * Holds no state of its own: everything shown comes from the stop value, and every interaction is
 * reported through the three callbacks.
 */
@Composable
fun FavoriteStop(
    stop: FavoritesUiState.Favorite.Stop,
    modifier: Modifier = Modifier,
    onStopClick: (String) -> Unit,
    onRouteClick: (String) -> Unit,
    onTryAgain: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header passes stop.stopId, not the displayed name, to onStopClick; the ic_open icon
        // is decorative, hence the null content description.
        TextButton(
            onClick = { onStopClick(stop.stopId) },
            modifier = Modifier.padding(horizontal = Dimens.spacingL),
        ) {
            Text(stringResource(Res.string.stop, stop.stopName), style = MaterialTheme.typography.titleSmall)
            Icon(
                painter = painterResource(Res.drawable.ic_open),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.spacingS)
                    .size(Dimens.spacingM),
            )
        }
        // Checks run in the order loading, error, empty, so a stop flagged both loading and error
        // shows only the loading indicator, and the vehicle list is ignored while either flag is
        // set.
        if (stop.isLoading) {
            LoadingScreen(Modifier.padding(vertical = Dimens.spacingM))
        } else {
            if (stop.isError) {
                ErrorTryAgainScreen(onTryAgain = onTryAgain)
            } else {
                if (stop.vehicles.isEmpty()) {
                    EmptyScreen()
                } else {
                    // One vehicle gets a single row, while two or more share two rows filled
                    // column by column, so five vehicles occupy three columns with the last
                    // holding one cell. The height cap scales with rows: 60 dp for one row, 120 dp
                    // for two.
                    val rows = if (stop.vehicles.size == 1) 1 else 2
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(rows),
                        modifier = Modifier.heightIn(max = 60.dp * rows),
                        contentPadding = PaddingValues(horizontal = Dimens.spacingL)
                    ) {
                        // Keying items by vehicle id lets Compose keep each cell's identity when
                        // the list changes between updates; ids must be unique within a stop,
                        // because duplicate keys make the lazy grid throw.
                        items(
                            stop.vehicles,
                            { it.id },
                        ) {
                            Vehicle(
                                vehicle = it,
                                modifier = Modifier.padding(horizontal = Dimens.spacingS),
                                onRouteClick = onRouteClick
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Lays out one grid cell: the route badge followed by that vehicle's timing information.
 */
@Composable
private fun Vehicle(
    vehicle: FavoritesUiState.Favorite.Stop.Vehicle,
    modifier: Modifier = Modifier,
    onRouteClick: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The 55 dp badge fits inside the 60 dp per-row height cap set by FavoriteStop;
            // tapping it reports the vehicle's routeId, not its short name.
            RouteShort(
                routeShortName = vehicle.routeShortName,
                transportType = vehicle.routeTransportType,
                modifier = Modifier.size(55.dp),
                onClick = { onRouteClick(vehicle.routeId) },
            )
        }
        // onEdge takes priority over the minute value: when it is set, a literal "T" with a clock
        // icon is shown whatever minute holds.
        if (vehicle.onEdge) {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.spacingS),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "T",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_clock),
                    contentDescription = null
                )
            }
        } else {
            // This is an exact floating-point comparison, so only a minute of precisely 0.0 shows
            // the ic_download icon; a value such as 0.2 falls through to the formatted text.
            if (vehicle.minute == 0.0) {
                Icon(
                    painter = painterResource(Res.drawable.ic_download),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = Dimens.spacingS)
                )
            } else {
                // Turning the minute value into display text is left to toMinute.
                Text(
                    text = vehicle.minute.toMinute(),
                    modifier = Modifier.padding(horizontal = Dimens.spacingS),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }

        }
    }
}
