/*
 * Draws one row for a vehicle arriving at a stop: a route badge, the vehicle's `support` text and
 * an arrival column. The arrival column shows exactly one of three things, chosen in a fixed
 * order: the on-edge marker first, then the icon for a zero minute, otherwise the formatted
 * minute.
 */
package ro.callevo.bus.ui.stop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.ic_clock
import bus.composeapp.generated.resources.ic_download

import org.jetbrains.compose.resources.painterResource

import ro.callevo.bus.domain.StopVehicles
import ro.callevo.bus.ui.core.RouteShort
import ro.callevo.bus.ui.util.support
import ro.callevo.bus.ui.util.toMinute

// each item has the route name, vehicle id, time
// a vehicle on the edge shows "T" with a clock, one at zero minutes shows the download icon
@Composable
fun StopVehicle(vehicle: StopVehicles.Vehicle, modifier: Modifier = Modifier) {

    // Weights are relative: 0.2 + 0.1 + 0.3 = 0.6, so the badge gets a third of the row width, the
    // text a sixth and the arrival column half.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier.weight(0.2f),
            contentAlignment = Alignment.Center
        ) {
            RouteShort(
                vehicle.route.routeShortName,
                vehicle.route.transportType,
                Modifier.size(55.dp)
            )
        }

        Text(
            text = vehicle.vehicle.support,
            modifier = Modifier.weight(0.1f),
            textAlign = TextAlign.Center
        )

        // `onEdge` is checked before `minute`, so an on-edge vehicle shows "T" with the clock
        // whatever its minute value is.
        if (vehicle.onEdge) {

            // The nested Row keeps "T" and the clock centred together in the same 0.3 share the
            // other branches use, so columns line up across rows.
            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "T",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // With a null contentDescription, accessibility services skip this icon; only the
                // "T" text is exposed.
                Icon(painter = painterResource(Res.drawable.ic_clock), contentDescription = null)
            }


        } else {
            // This is an exact Double comparison: only 0.0 shows the icon, while a value such as
            // 0.4 falls through to the text branch and is formatted by `toMinute`.
            if (vehicle.minute == 0.0) {
                Icon(
                    painter = painterResource(Res.drawable.ic_download),
                    contentDescription = null,
                    modifier = Modifier.weight(0.3f)
                )
            } else {
                Text(
                    text = vehicle.minute.toMinute(),
                    modifier = Modifier.weight(0.3f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }

    }

}
