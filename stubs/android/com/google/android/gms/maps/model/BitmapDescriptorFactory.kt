// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory: Google Maps needs Google Play
// services, which can't be had here.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
