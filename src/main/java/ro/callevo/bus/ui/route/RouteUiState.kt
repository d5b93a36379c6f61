/*
 * Bundles a route with per-direction stops, vehicles and shapes, three day-type timetables and
 * loading and error flags. The extension at the end treats a null timetable and one without pairs
 * as the same.
 */
@file:JvmName("RouteUiStateKt")

package ro.callevo.bus.ui.route

import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.RouteTimetables
import ro.callevo.bus.domain.Shape
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.Vehicle

data class RouteUiState(
    val route: Route?,
    val stopsWay: List<Stop>?,
    val stopsRoundWay: List<Stop>?,
    val vehiclesWay: List<Vehicle>?,
    val vehiclesRoundWay: List<Vehicle>?,
    val shapesWay: List<Shape>?,
    val shapesRoundWay: List<Shape>?,
    val timetableMondayFriday: Timetable?,
    val timetableSaturday: Timetable?,
    val timetableSunday: Timetable?,
    val isLoading: Boolean,
    val isError: Boolean,
) {
    data class Timetable(
        val timetables: List<RouteTimetables.Pair>,
        val stopWay: String,
        val stopRoundWay: String,
        val indexOfFirstNext: Int,
        val indexOfSecondNext: Int,
    )
}

/**
 * Checks only the pairs list, so stop names and the next indices play no part in the result.
 */
fun RouteUiState.Timetable?.isNullOrEmpty(): Boolean {
    return this == null || this.timetables.isEmpty()
}
