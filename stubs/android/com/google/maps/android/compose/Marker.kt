// Stand-in for maps-compose's com.google.maps.android.compose.Marker and MarkerState: Google Maps needs Google Play
// services, which can't be had here. A marker is a small clickable label: its icon, title and snippet (the info
// window's text). A click on it is a click on the marker and on its info window.
package com.google.maps.android.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun Marker(
    state: MarkerState,
    icon: BitmapDescriptor? = null,
    snippet: String? = null,
    title: String? = null,
    onClick: () -> Unit = {},
    onInfoWindowClick: () -> Unit = {}
) {
    Row(
        Modifier
            .clickable {
                onClick()
                onInfoWindowClick()
            }
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let { Image(it.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(24.dp)) }
        title?.let { BasicText(it) }
        snippet?.let { BasicText(it) }
    }
}
