/*
 * Bundles an id with optional colors, background alpha and padding for a bitmap.
 */
package ro.callevo.bus.map

data class BitmapParameters(
    val id: Int,
    val iconColor: Int? = null,
    val backgroundColor: Int? = null,
    val backgroundAlpha: Int = 168,
    val padding: Int = 16
)
