/*
 * Draws a route's stops as a vertical line diagram in a lazy list, with a short cap in the
 * transport type's color at the top and bottom. Each row puts a half-disc marker on a colored
 * vertical bar next to a tappable stop name. Stops hands each row a callback that reports that
 * row's stopId.
 */
package ro.callevo.bus.ui.route.stop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.ic_open
import org.jetbrains.compose.resources.painterResource
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.theme.BusTheme
import ro.callevo.bus.ui.util.color

@Composable
fun Stops(
  stops: List<Stop>,
  transportType: Route.TransportType,
  modifier: Modifier = Modifier,
  onStopClick: (String) -> Unit
) {
  LazyColumn (
    modifier = modifier,
    contentPadding = PaddingValues(bottom = Dimens.spacingM)
  ) {
    // The same Head appears before and after the stops, so the line is capped at both ends.
    item { Head(transportType) }
    items(
      count = stops.size,
      key = { stops[it].stopId }
    ) { i ->
      val stop = stops[i]
      // The callback is remembered per onStopClick and stop, so a row gets the same lambda across
      // recompositions unless either input changes.
      Stop(
        transportType = transportType,
        stop = stop,
        onClick = remember(onStopClick, stop) {
          { onStopClick(stop.stopId) }
        }
      )
    }
    item { Head(transportType) }
  }
}

@Composable
private fun Stop(
  transportType: Route.TransportType,
  stop: Stop,
  onClick: () -> Unit
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The weights split each row 30/70. Min intrinsic height keeps the full-height divider as tall
    // as the padded marker.
    Box(
      modifier = Modifier.weight(.3f).height(IntrinsicSize.Min),
      contentAlignment = Alignment.Center
    ) {
      val stopColor = BusTheme.colorScheme.stop
      Canvas(modifier = Modifier.padding(Dimens.spacingM).size(30.dp)) {
        // Starting at -90 degrees (twelve o'clock) and sweeping 180 degrees clockwise fills the
        // right half of the circle.
        drawArc(
          color = stopColor,
          startAngle = -90f,
          sweepAngle = 180f,
          useCenter = true
        )
      }
      // The divider is drawn after the Canvas, so the bar covers the marker's flat edge.
      VerticalDivider(thickness = 10.dp, color = transportType.color)
    }
    Box(
      modifier = Modifier.weight(.7f).align(Alignment.CenterVertically),
      contentAlignment = Alignment.TopStart
    ) {
      TextButton(onClick = onClick) {
        Text(stop.stopName)
        Icon(
          painter = painterResource(Res.drawable.ic_open),
          null,
          modifier = Modifier
            .padding(start = Dimens.spacingS)
            .size(Dimens.spacingM)
        )
      }
    }
  }
}

@Composable
private fun Head(transportType: Route.TransportType) {
  // The 0.3 width fraction matches the row's 0.3 weight, which centers the cap over the bars.
  Box(
    modifier = Modifier.fillMaxWidth(.3f),
    contentAlignment = Alignment.Center
  ) {
    HorizontalDivider(
      modifier = Modifier.width(Dimens.spacingXL),
      thickness = 10.dp,
      color = transportType.color
    )
  }
}
