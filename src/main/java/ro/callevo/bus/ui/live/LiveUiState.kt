/*
 * Holds everything the live screen renders as one immutable snapshot, with stops, vehicles and
 * shapes each split into a way list and a round-way list.
 */
package ro.callevo.bus.ui.live

import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.Shape
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.Vehicle

data class LiveUiState(
    val routes: List<Route>,
    val route: Route?,
    val stopsWay: List<Stop>?,
    val stopsRoundWay: List<Stop>?,
    val vehiclesWay: List<Vehicle>?,
    val vehiclesRoundWay: List<Vehicle>?,
    val shapesWay: List<Shape>?,
    val shapesRoundWay: List<Shape>?,
    val isLoading: Boolean,
    val isError: Boolean,
)
