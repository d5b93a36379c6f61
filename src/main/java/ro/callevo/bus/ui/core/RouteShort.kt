/*
 * Draws a route's short name as a card with a bold, centered label and a 10 dp colored stripe
 * beside it. The stripe color comes from the transport type through the `color` extension, and the
 * caller's modifier styles only the outer card.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.callevo.bus.domain.Route
import ro.callevo.bus.ui.theme.BusTheme
import ro.callevo.bus.ui.util.color

/**
 * onClick defaults to a no-op, but the row is still made clickable, so taps get feedback even when
 * the caller passes no handler.
 */
@Composable
fun RouteShort(
    routeShortName: String,
    transportType: Route.TransportType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Card(
        modifier = modifier,
    ) {
        // The click handler sits on the Row, not the Card, so the tappable area is the row's
        // bounds inside the card.
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stripe color comes from the given transport type's color.
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 10.dp,
                color = transportType.color
            )

            // This is the only weighted child, so it takes all the width left after the stripe;
            // the 0.5 value only matters against other weights.
            Text(
                text = routeShortName,
                modifier = Modifier
                    .weight(0.5f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
fun PreviewRouteShort() {
    BusTheme {
    }
}
