/*
 * Groups a route's vehicles into one list of vehicles per trip direction.
 */
package ro.callevo.bus.domain

data class RouteVehicles(
  val vehicles: List<TripVehicles>
) {
  data class TripVehicles(
    val direction: Trip.Direction,
    val vehicles: List<Vehicle>
  )
}
