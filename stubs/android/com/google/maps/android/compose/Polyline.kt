// Stand-in for maps-compose's com.google.maps.android.compose.Polyline: Google Maps needs Google Play services, which
// can't be had here. Draws the path's points, scaled to fit, as a line of its colour in a strip of the map.
package com.google.maps.android.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng

@Composable
fun Polyline(
    points: List<LatLng>,
    color: Color = Color.Black
) {
    Canvas(Modifier.fillMaxWidth().height(48.dp)) {
        if (points.isEmpty()) return@Canvas
        val south = points.minOf { it.latitude }
        val north = points.maxOf { it.latitude }
        val west = points.minOf { it.longitude }
        val east = points.maxOf { it.longitude }
        val spanX = (east - west).takeIf { it > 0 } ?: 1.0
        val spanY = (north - south).takeIf { it > 0 } ?: 1.0
        val offsets = points.map {
            Offset(
                ((it.longitude - west) / spanX * size.width).toFloat(),
                ((north - it.latitude) / spanY * size.height).toFloat()
            )
        }
        drawPoints(offsets, PointMode.Polygon, color, strokeWidth = 3.dp.toPx())
    }
}
