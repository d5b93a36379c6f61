// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: Google Maps needs Google Play
// services, which can't be had here. Holds the marker image.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)
