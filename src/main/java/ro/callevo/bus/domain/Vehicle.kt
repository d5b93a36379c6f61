/*
 * Models one vehicle's position, speed, route and accessibility as an immutable value; tripId
 * alone may be null.
 */
package ro.callevo.bus.domain

data class Vehicle(
    val routeId: String,
    val id: String,
    val tripId: String? = null,
    val vehicleDate: String,
    val vehicleLatitude: Double,
    val vehicleLongitude: Double,
    val vehicleSpeed: Int,
    val bikeSupport: BikeSupport,
    val weelchairSupport: WeelchairSupport
) {

    /**
     * Sealed, so an exhaustive when over these needs only the two listed objects.
     */
    sealed interface WeelchairSupport {
        data object Accessable: WeelchairSupport
        data object Inaccessable: WeelchairSupport
    }

    sealed interface BikeSupport {
        data object Accessable: BikeSupport
        data object Inaccessable: BikeSupport
    }

}
