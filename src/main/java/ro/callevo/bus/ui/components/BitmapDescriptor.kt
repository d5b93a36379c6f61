package ro.callevo.bus.ui.components

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Draws the vector drawable at its intrinsic size into a bitmap for a map marker icon.
 */
fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor =
    BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(context, vectorResId)!!.toBitmap())
