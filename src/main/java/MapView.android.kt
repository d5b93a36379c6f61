/*
 * Draws a transit route on a Google Map in two directions: way and round-way shapes become
 * polylines, the stops of both become stop markers, and each vehicle gets a marker whose icon
 * depends on its direction. Location permission is requested on entry, and the my-location layer
 * switches on once it is granted. Every stop and shape point is handed to the camera state, and
 * dark theme loads a raw map style. Vehicle clicks report the routeId to onRouteClick, and stop
 * clicks pass through StopMarker to onStopClick.
 */
import android.Manifest
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Polyline
import ro.callevo.bus.R
import ro.callevo.bus.domain.Shape
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.Vehicle
import ro.callevo.bus.map.BitmapParameters
import ro.callevo.bus.map.StopMarker
import ro.callevo.bus.map.VehicleMarker
import ro.callevo.bus.map.rememberCameraPositionState
import ro.callevo.bus.map.vectorToBitmap
import ro.callevo.bus.ui.theme.BusTheme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun MapView(
    modifier: Modifier,
    values: PaddingValues = PaddingValues(),
    shapesWay: List<Shape>?,
    shapesRoundWay: List<Shape>?,
    stopsWay: List<Stop>?,
    stopsRoundWay: List<Stop>?,
    vehiclesWay: List<Vehicle>?,
    vehiclesRoundWay: List<Vehicle>?,
    onRouteClick: (String) -> Unit,
    onStopClick: (String) -> Unit
) {
    // Fine and coarse location are asked for together, and allPermissionsGranted below is true
    // only when both are held.
    val permissionState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )
    val permissions = permissionState.permissions
    // Keyed on the permissions list, so the request starts on first composition and runs again
    // only when that key changes, not on each recomposition.
    LaunchedEffect(permissions) {
        permissionState.launchMultiplePermissionRequest()
    }
    // Rebuilt on every recomposition: stops first, then shape points, with null lists adding
    // nothing. If all four lists are null, the camera state receives an empty list.
    val points = buildList {
        stopsWay?.forEach {
            add(LatLng(it.stopLatitude, it.stopLongitude))
        }
        stopsRoundWay?.forEach {
            add(LatLng(it.stopLatitude, it.stopLongitude))
        }
        shapesWay?.forEach {
            add(LatLng(it.latitude, it.longitude))
        }
        shapesRoundWay?.forEach {
            add(LatLng(it.latitude, it.longitude))
        }
    }
    val cameraPositionState = rememberCameraPositionState(points)
    // Remembered per shapesWay instance; stays null when shapesWay is null, which skips the way
    // polyline below.
    val shapeWayPoints by remember(shapesWay) { derivedStateOf { shapesWay?.map { LatLng(it.latitude, it.longitude) } } }
    val shapeRoundWayPoints by remember(shapesRoundWay) { derivedStateOf { shapesRoundWay?.map { LatLng(it.latitude, it.longitude) } } }
    // Way stops come first, then round-way stops, and nothing is deduplicated: a stop listed in
    // both directions gets two markers.
    val mapStops by remember(stopsWay, stopsRoundWay) {
        derivedStateOf {
            buildList {
                stopsWay?.let { addAll(it) }
                stopsRoundWay?.let { addAll(it) }
            }
        }
    }
    // Read on each composition, so once the user grants both permissions, isMyLocationEnabled
    // becomes true.
    val isPermissionGranted = permissionState.allPermissionsGranted
    // A null style keeps the default map look in light theme.
    val mapStyleOptions: MapStyleOptions? =
        if (isSystemInDarkTheme())
            MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.map_style_dark)
        else
            null
    GoogleMap(
        modifier = modifier
            .fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            isMyLocationEnabled = isPermissionGranted,
            mapStyleOptions = mapStyleOptions
        ),
        contentPadding = values
    ) {
        val context = LocalContext.current
        // wayIcon marks vehiclesWay and roundWayIcon marks vehiclesRoundWay.
        val stop = vectorToBitmap(context, BitmapParameters(R.drawable.ic_stop))
        val wayIcon = vectorToBitmap(context, BitmapParameters(R.drawable.ic_way_in))
        val roundWayIcon = vectorToBitmap(context, BitmapParameters(R.drawable.ic_way_out))
        // Polylines are declared before the markers.
        shapeWayPoints?.let {
            Polyline(
                points = it,
                color = BusTheme.colorScheme.stopWayPath
            )
        }
        shapeRoundWayPoints?.let {
            Polyline(
                points = it,
                color = BusTheme.colorScheme.stopRoundWayPath
            )
        }
        mapStops.forEach {
            StopMarker(
                stop = it,
                stopIcon = stop,
                onStopClick = onStopClick
            )
        }
        vehiclesWay?.forEach {
            // Remembered per vehicle and callback, so VehicleMarker gets the same lambda across
            // recompositions until either changes. A click sends that vehicle's routeId.
            val onVehicleMarkerClick: () -> Unit = remember(onRouteClick, it) { { onRouteClick(it.routeId) } }
            VehicleMarker(vehicle = it, vehicleWayIcon = wayIcon, onClick = onVehicleMarkerClick)
        }
        vehiclesRoundWay?.forEach {
            // Same as the way branch, except these markers use roundWayIcon.
            val onVehicleMarkerClick: () -> Unit = remember(onRouteClick, it) { { onRouteClick(it.routeId) } }
            VehicleMarker(vehicle = it, vehicleWayIcon = roundWayIcon, onClick = onVehicleMarkerClick)
        }
    }
}
