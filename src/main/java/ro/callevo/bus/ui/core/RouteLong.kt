/*
 * Draws one route as a card that can be tapped: a colored strip for the transport type sits beside
 * the route's short name in bold and its full name, both centered. The preview shows it with
 * sample tram data.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.theme.BusTheme
import ro.callevo.bus.ui.util.color

/**
 * The caller's modifier goes on the Card and onClick goes on the inner Row. onClick does nothing
 * unless one is passed.
 */
@Composable
fun RouteLong(
    routeShortName: String,
    routeName: String,
    transportType: Route.TransportType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Card(
        modifier = modifier
    ) {
        // IntrinsicSize.Min makes the Row as tall as its tallest child, the text column. The
        // strip's fillMaxHeight then matches that height instead of stretching without bound.
        // Making the Row clickable lets the click area cover the card's content.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Colored strip marking the transport type
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 10.dp,
                color = transportType.color,
            )
            // fillMaxWidth takes the width left after the 10 dp strip, so the text centers within
            // that remaining space.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.spacingM)
            ) {
                Text(routeShortName, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
                Text(routeName, textAlign = TextAlign.Center)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewRouteLong() {
    BusTheme {
        // The trailing lambda is passed as onClick and is left empty.
        RouteLong("1", "Terminal Grivita - Terminal Centru", Route.TransportType.Tram) {
        }
    }
}
