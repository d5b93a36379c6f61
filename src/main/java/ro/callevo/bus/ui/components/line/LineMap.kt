/*
 * Shows each station as a marker on a Google map and enables the my-location layer once fine
 * location permission is granted. The permission status is copied into a remembered flag during
 * composition, and a launched effect asks for the permission two seconds after the map first
 * appears. Marker clicks hand the station to the caller through a coroutine.
 */
package ro.callevo.bus.ui.components.line

import android.Manifest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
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

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LineMap(stations: List<Station>, modifier: Modifier = Modifier, onStationClick: (Station) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Feeds isMyLocationEnabled below; this composable only ever sets it to true.
    var locationPermission = remember { mutableStateOf(false) }
    val locationPermissionState =
        rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)

    // Runs on every recomposition, so the flag turns true as soon as the status becomes Granted.
    when(locationPermissionState.status) {
        PermissionStatus.Granted -> locationPermission.value = true
        is PermissionStatus.Denied -> {}
    }


    // Ask for the location permission shortly after the map is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this wait and the request run once each time the map enters
        // composition.
        delay(2000)

        locationPermissionState.launchPermissionRequest()
    }



    val context = LocalContext.current

    val markerIcon =
        bitmapDescriptorFromVector(
            context = context,
            vectorResId = R.drawable.ic_address
        )
    // The camera state is built from every station's coordinates, in list order.
    val cameraPositionState = rememberCameraPositionState(stations.map {
        LatLng(it.latitude, it.longitude)
    })
    GoogleMap(
        modifier = modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            isMyLocationEnabled = locationPermission.value
        ),
    ) {
        stations.forEach { station ->
            val position = LatLng(station.latitude, station.longitude)

            // Returning false from onClick keeps the map's default marker handling, such as
            // showing the title in an info window.
            Marker(
                state = MarkerState(position = position),
                icon = markerIcon,
                title = station.name,
                onClick = {
                    coroutineScope.launch { onStationClick(station) }
                    false
                }

            )
        }
    }
}
