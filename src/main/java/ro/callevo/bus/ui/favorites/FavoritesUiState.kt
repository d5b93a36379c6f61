/*
 * Holds the favorites screen state: favorite routes and favorite stops, each entry with its own
 * loading and error flags besides the screen-wide ones. The favorites extension below joins both
 * lists into one list of the sealed Favorite type.
 */
@file:JvmName("FavoritesUiStateKt")

package ro.callevo.bus.ui.favorites

import ro.callevo.bus.domain.Route.TransportType

data class FavoritesUiState(
    val routes: List<Favorite.Route>,
    val stops: List<Favorite.Stop>,
    val isLoading: Boolean,
    val isError: Boolean,
) {
    /**
     * Sealed, so a when over Favorite is exhaustive with just the Route and Stop branches.
     */
    sealed interface Favorite {
        data class Route(
            val routeId: String,
            val routeShortName: String,
            val transportType: TransportType,
            val stopWay: String,
            val stopRoundWay: String,
            val timetableStopWay: String,
            val timetableStopRoundWay: String,
            val isLoading: Boolean,
            val isError: Boolean,
        ) : Favorite

        data class Stop(
            val stopId: String,
            val stopName: String,
            val vehicles: List<Vehicle>,
            val isLoading: Boolean,
            val isError: Boolean,
        ) : Favorite {
            /**
             * Each Vehicle carries its route's id, short name and transport type itself,
             * independent of the routes list.
             */
            data class Vehicle(
                val id: String,
                val routeId: String,
                val routeShortName: String,
                val routeTransportType: TransportType,
                val minute: Double,
                val onEdge: Boolean,
            )
        }
    }
}

// Routes first, then stops.
val FavoritesUiState.favorites: List<FavoritesUiState.Favorite>
    get() = routes + stops
