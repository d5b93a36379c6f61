// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng: Google Maps needs Google Play services, which
// can't be had here.
package com.google.android.gms.maps.model

import java.io.Serializable

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Serializable
