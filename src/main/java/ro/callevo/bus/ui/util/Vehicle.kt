/*
 * Formats vehicle attributes as display strings: accessibility icons for bike and wheelchair
 * support, and the speed in km/h.
 */
package ro.callevo.bus.ui.util

import ro.callevo.bus.domain.Vehicle

val Vehicle.support: String
    get() {
        return buildString {
            if (this@support.bikeSupport == Vehicle.BikeSupport.Accessable) append("🚲")
            // Without bike support, the result starts with this leading space.
            if (this@support.weelchairSupport == Vehicle.WeelchairSupport.Accessable) append(" \uD83E\uDDBD")
        }
    }

val Vehicle.speed: String
    get() = buildString {
        // Zero renders as "-- km/h" and 40 renders as "40 km/h".
        if (this@speed.vehicleSpeed == 0) append("--")
        else append("${this@speed.vehicleSpeed}")
        append(" km/h")
    }
