// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition: Google Maps needs Google Play services,
// which can't be had here.
package com.google.android.gms.maps.model

import java.io.Serializable

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float
) : Serializable
