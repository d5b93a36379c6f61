package ro.callevo.bus.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Draws the vector drawable [BitmapParameters.id], tinted with iconColor, inset by padding on a circle of
 * backgroundColor at backgroundAlpha, into a bitmap for a map marker. A null color leaves the icon untinted or
 * draws no circle.
 */
fun vectorToBitmap(context: Context, parameters: BitmapParameters): BitmapDescriptor {
    val drawable = checkNotNull(ContextCompat.getDrawable(context, parameters.id)).mutate()
    val width = drawable.intrinsicWidth + 2 * parameters.padding
    val height = drawable.intrinsicHeight + 2 * parameters.padding
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    parameters.backgroundColor?.let { color ->
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            alpha = parameters.backgroundAlpha
        }
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
    parameters.iconColor?.let { drawable.setTint(it) }
    drawable.setBounds(parameters.padding, parameters.padding, width - parameters.padding, height - parameters.padding)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
