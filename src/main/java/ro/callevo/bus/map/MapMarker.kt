/*
 * Draws Google Maps markers for stops and vehicles in Compose. Each composable builds a
 * MarkerState from the entity's coordinates and forwards info-window taps to a caller-supplied
 * callback.
 */
package ro.callevo.bus.map

import androidx.compose.runtime.Composable
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.click_details
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.Vehicle
import ro.callevo.bus.ui.util.speed
import ro.callevo.bus.ui.util.support

@Composable
fun StopMarker(
    stop: Stop,
    stopIcon: BitmapDescriptor,
    onStopClick: (String) -> Unit
) {
    // The state is built without remember, so each recomposition places the marker at the stop's
    // current coordinates.
    val markerState = MarkerState(LatLng(stop.stopLatitude, stop.stopLongitude))

    val clickDetails = stringResource(Res.string.click_details)

    Marker(
        state = markerState,
        icon = stopIcon,
        snippet = clickDetails,
        title = stop.stopName,
        // Details are opened from the info window, not from the marker itself
        onInfoWindowClick = { onStopClick(stop.stopId) }
    )
}

/**
 * Unlike StopMarker, the callback gets no id, so the caller's lambda must capture which vehicle it
 * belongs to.
 */
@Composable
fun VehicleMarker(
    vehicle: Vehicle,
    vehicleWayIcon: BitmapDescriptor,
    onClick: () -> Unit
) {
    val markerState = MarkerState(LatLng(vehicle.vehicleLatitude, vehicle.vehicleLongitude))

    Marker(
        state = markerState,
        icon = vehicleWayIcon,
        snippet = vehicle.support.takeIf { it.isNotBlank() },
        title = vehicle.speed,
        onInfoWindowClick = { onClick() }
    )
}
