package ro.callevo.bus.ui.components.stations

import android.Manifest

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ro.callevo.bus.R
import ro.callevo.bus.model.Station
import ro.callevo.bus.ui.components.bitmapDescriptorFromVector
import ro.callevo.bus.map.rememberCameraPositionState

/**
 * Composable function that displays a map with markers for provided [stations].
 *
 * The function requests location permission shortly after launch. If permission is granted, the map shows the current location.
 * Markers for each station are displayed, and when a marker's info window is clicked, the [onStationClick] callback is invoked.
 *
 * @param stations List of station objects to be displayed as markers.
 * @param modifier Modifier to be applied to the map composable.
 * @param onStationClick Callback invoked when a station's info window is clicked.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun StationsMap(
    stations: List<Station>,
    modifier: Modifier = Modifier,
    onStationClick: (Station) -> Unit
) {
    val scope = rememberCoroutineScope()
    var isUserLocationEnabled by remember { mutableStateOf(false) }
    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val status = permissionState.status
    // The flag only ever becomes true here. A Denied status leaves it unchanged rather than
    // resetting it.
    if (status == PermissionStatus.Granted) {
        isUserLocationEnabled = true
    } else if (status is PermissionStatus.Denied) {
        // Nothing to do while the permission is denied
    }

    // Keyed on Unit, so this runs once when the map enters composition. It is cancelled, and no
    // request is made, if the map leaves within the 2000 ms delay.
    LaunchedEffect(Unit) {
        // Request the location permission after a short delay
        delay(2000)
        permissionState.launchPermissionRequest()
    }
    val context = LocalContext.current
    val markerIcon = bitmapDescriptorFromVector(
        context,
        R.drawable.ic_address
    )
    // The camera is positioned from every station's coordinates, in list order.
    val cameraPositionState = rememberCameraPositionState(
        stations.map { station ->
            LatLng(station.latitude, station.longitude)
        },
    )
    // The my-location layer is turned on only after the location permission is granted, because
    // the map needs that permission to show it.
    GoogleMap(
        modifier = modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(isMyLocationEnabled = isUserLocationEnabled),
    ) {
        // Each station gets one marker, and all markers share the same icon. The click callback
        // runs in the remembered scope, so it is cancelled if the map leaves composition.
        stations.forEach { station ->
            Marker(
                state = MarkerState(
                    position = LatLng(
                        station.latitude,
                        station.longitude,
                    )
                ),
                icon = markerIcon,
                title = station.name,
                onInfoWindowClick = {
                    scope.launch { onStationClick(station) }
                }
            )
        }
    }
}
