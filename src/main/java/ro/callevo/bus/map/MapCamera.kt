/*
 * Builds a saveable camera state centered on the bounding-box middle of the given points, at zoom
 * 12.5 with zero tilt and bearing.
 */
package ro.callevo.bus.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

@Composable
fun rememberCameraPositionState(points: List<LatLng>): CameraPositionState = rememberSaveable(
    saver = CameraPositionState.Saver
) {
    // Runs only on first creation, not on restore, so later changes to points don't move the
    // camera.
    CameraPositionState().apply {
        position = CameraPosition(points.latLngCenter(), 12.5f, 0f, 0f)
    }
}

/**
 * Uses the bounds' center, not the points' average.
 */
private fun List<LatLng>.latLngCenter(): LatLng {
    val builder = LatLngBounds.builder()
    forEach { latLng ->
        builder.include(latLng)
    }
    // Fixed fallback position when there are no points to center on
    return if (isEmpty()) LatLng(46.7697045, 23.5907891) else builder.build()
        .center
}
