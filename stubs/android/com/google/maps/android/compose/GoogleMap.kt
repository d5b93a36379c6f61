// Stand-in for maps-compose's com.google.maps.android.compose.GoogleMap (and MapProperties): Google Maps needs Google
// Play services to draw, which can't be had here. The "map" composes its content plainly, one item under another
// (polylines as coloured lines, markers as clickable labels), so the app's map content runs and shows.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.MapStyleOptions

class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null
)

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = remember { CameraPositionState() },
    properties: MapProperties = MapProperties(),
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier
            .background(Color(0xFFE8E4D8))
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
    ) {
        content()
    }
}
