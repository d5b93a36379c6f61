/*
 * Immutable holder for a list of per-vehicle entries.
 */
package ro.callevo.bus.domain

data class StopVehicles(val vehicles: List<Vehicle>) {
    /**
     * Shadows the domain Vehicle, so its vehicle field uses the qualified name.
     */
    data class Vehicle(
        val id: String,
        val route: Route,
        val vehicle: ro.callevo.bus.domain.Vehicle,
        val minute: Double,
        val onEdge: Boolean
    )
}
