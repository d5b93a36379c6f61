/*
 * Draws one favorite route as a horizontal row with a fixed-size route badge on the left, followed
 * by a loading indicator, a retry screen or two columns of text, depending on the route's flags.
 * Stops shows stopWay above stopRoundWay, and Timetables shows timetableStopWay above
 * timetableStopRoundWay. Both columns are built the same way, so each line of one sits beside the
 * matching line of the other.
 */
package ro.callevo.bus.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.ErrorTryAgainScreen
import ro.callevo.bus.ui.core.LoadingScreen
import ro.callevo.bus.ui.core.RouteShort

/**
 * The caller owns the route state, and this composable only forwards clicks through the callbacks:
 * the badge sends route.routeId and the retry screen calls onTryAgain.
 */
@Composable
fun FavoriteRoute(
    route: FavoritesUiState.Favorite.Route,
    modifier: Modifier = Modifier,
    onRouteClick: (routeId: String) -> Unit,
    onTryAgain: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The badge is always 55.dp square, so the width left for the text columns is the row
            // width minus 55.dp.
            RouteShort(
                routeShortName = route.routeShortName,
                transportType = route.transportType,
                modifier = Modifier
                    .size(55.dp)
                    .align(Alignment.CenterStart),
                onClick = { onRouteClick(route.routeId) },
            )
        }
        // Loading is checked first, so if both isLoading and isError hold, the spinner wins
        // and the retry button stays hidden.
        if (route.isLoading) {
            LoadingScreen()
        } else if (route.isError) {
            ErrorTryAgainScreen(onTryAgain = onTryAgain)
        } else {
            // Weights 1f and .35f split the remaining width in that ratio. For example, 270.dp
            // left gives Stops 200.dp and Timetables 70.dp.
            Stops(
                route = route,
                modifier = Modifier.weight(1f),
            )
            Timetables(
                modifier = Modifier.weight(.35f),
                route = route,
            )
        }
    }
}

@Composable
private fun Timetables(
    route: FavoritesUiState.Favorite.Route,
    modifier: Modifier = Modifier,
) {
    // Times use titleMedium in bold, while the stop names in Stops use the default style in
    // italics, which sets the two columns apart.
    val textStyle = MaterialTheme.typography.titleMedium
    // IntrinsicSize.Min sizes the column to the height its two texts need, and the .5f weights
    // then give each line exactly half of that height.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = route.timetableStopWay,
            modifier = Modifier
                .weight(.5f)
                .padding(vertical = Dimens.spacingS),
            fontWeight = FontWeight.Bold,
            style = textStyle,
        )
        Text(
            text = route.timetableStopRoundWay,
            modifier = Modifier
                .weight(.5f)
                .padding(vertical = Dimens.spacingS),
            fontWeight = FontWeight.Bold,
            style = textStyle,
        )
    }
}

@Composable
private fun Stops(
    route: FavoritesUiState.Favorite.Route,
    modifier: Modifier = Modifier
) {
    // The height and weights match Timetables, so the lines of the two columns share the same
    // vertical split.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = route.stopWay,
            modifier = Modifier
                .weight(.5f)
                .padding(vertical = Dimens.spacingS),
            fontStyle = FontStyle.Italic,
        )
        Text(
            text = route.stopRoundWay,
            modifier = Modifier
                .weight(.5f)
                .padding(vertical = Dimens.spacingS),
            fontStyle = FontStyle.Italic,
        )
    }
}
