// Stand-in for Google Maps' com.google.android.gms.maps.model.MapStyleOptions: Google Maps needs Google Play services,
// which can't be had here. Holds a map style's JSON.
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
