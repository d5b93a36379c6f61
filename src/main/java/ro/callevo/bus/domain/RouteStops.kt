/*
 * Groups a route's stops into one list of stops per trip direction.
 */
package ro.callevo.bus.domain

data class RouteStops(
  val stops: List<TripStops>
) {
  data class TripStops(
    val direction: Trip.Direction,
    val stops: List<Stop>
  )
}
