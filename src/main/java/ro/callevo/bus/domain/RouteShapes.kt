/*
 * Holds a route's shapes grouped by trip direction, each with its own shape list.
 */
package ro.callevo.bus.domain

data class RouteShapes(
    val shapes: List<TripShapes>
) {

    data class TripShapes(
        val direction: Trip.Direction,
        val shapes: List<Shape>
    )

}
