/*
 * Builds a route's path outline for each direction. The route's trips are keyed by direction, and
 * each trip takes the shape points whose shapeId matches its own. Those points are ordered by
 * sequence and wrapped as TripShapes.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.TripRepository

class GetRouteShapesUseCase(
    private val shapeRepository: ShapeRepository,
    private val tripRepository: TripRepository,
) {
    suspend operator fun invoke(id: String): RouteShapes {
        val allShapes = shapeRepository.getShapes()
        val tripShapes = tripRepository.getTrips()
            .filter { it.routeId == id }
            .associate {
                // Keys are directions, so if several trips share one, only the last trip's shapes
                // remain. Sequence is sorted as an integer, so "2" comes before "10", and a
                // non-numeric sequence makes toInt throw.
                it.direction to allShapes.filter { shape -> shape.shapeId == it.shapeId }
                    .sortedBy { shape ->  shape.sequence.toInt() }
            }
            .map { entry ->
                RouteShapes.TripShapes(
                    direction = entry.key,
                    shapes = entry.value
                )
            }
        return RouteShapes(tripShapes)
    }
}
