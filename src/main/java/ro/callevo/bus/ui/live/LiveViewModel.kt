/*
 * Drives a live map screen for one bus route. It loads the route list, then for a chosen route it
 * fetches that route's stops and shapes once and keeps refreshing its vehicles. Seven private
 * state flows hold the raw pieces, and liveUiState merges them on a background dispatcher into one
 * LiveUiState split by travel direction. load runs from init and, once routes arrive, re-selects
 * any route already chosen. selectRoute cancels the previous route's jobs before starting new
 * ones, and a failure in either path clears the loading flag and raises the error flag.
 */
package ro.callevo.bus.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ro.callevo.bus.domain.GetRouteShapesUseCase
import ro.callevo.bus.domain.GetRouteStopsUseCase
import ro.callevo.bus.domain.GetRouteVehiclesUseCase
import ro.callevo.bus.domain.GetRoutesUseCase
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.RouteShapes
import ro.callevo.bus.domain.RouteStops
import ro.callevo.bus.domain.RouteVehicles
import ro.callevo.bus.domain.Trip

class LiveViewModel(
    private val getRouteStopsUseCase: GetRouteStopsUseCase,
    private val getRouteVehiclesUseCase: GetRouteVehiclesUseCase,
    private val getRouteShapesUseCase: GetRouteShapesUseCase,
    private val getRoutesUseCase: GetRoutesUseCase,
) : ViewModel() {
    /**
     * Held so that selectRoute can cancel the fetches and polling of a previously chosen route.
     * Both jobs stay null until the first selection.
     */
    private var getRouteDataJob: Job? = null
    private var getVehicleJob: Job? = null

    private val isLoading = MutableStateFlow(true)
    private val isError = MutableStateFlow(false)

    private val routes = MutableStateFlow<List<Route>>(emptyList())
    private val route = MutableStateFlow<Route?>(null)
    private val stops = MutableStateFlow<RouteStops?>(null)
    private val vehicles = MutableStateFlow<RouteVehicles?>(null)
    private val shapes = MutableStateFlow<RouteShapes?>(null)

    /**
     * combine over seven flows delivers an untyped array whose indexes must match the order of the
     * flows listed, so reordering either side breaks the casts. Lazily starts collecting on the
     * first subscriber and keeps collecting for the life of viewModelScope.
     */
    val liveUiState: StateFlow<LiveUiState> =
        combine(
            routes,
            route,
            stops,
            vehicles,
            shapes,
            isLoading,
            isError,
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            buildUiState(
                routes = values[0] as List<Route>,
                route = values[1] as Route?,
                stops = values[2] as RouteStops?,
                vehicles = values[3] as RouteVehicles?,
                shapes = values[4] as RouteShapes?,
                isLoading = values[5] as Boolean,
                isError = values[6] as Boolean,
            )
        }.flowOn(Dispatchers.Default)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue =
                    LiveUiState(
                        routes = emptyList(),
                        route = null,
                        stopsWay = null,
                        stopsRoundWay = null,
                        vehiclesWay = null,
                        vehiclesRoundWay = null,
                        shapesWay = null,
                        shapesRoundWay = null,
                        isLoading = true,
                        isError = false,
                    ),
            )

    init {
        load()
    }

    /**
     * For stops, shapes and vehicles, picks the first group matching each direction. A null input,
     * or a direction with no group, yields null. Stops are deduplicated by stopId and vehicles by
     * id, keeping first occurrences, so vehicles [A, B, A] become [A, B]. Shapes pass through
     * unchanged.
     */
    private fun buildUiState(
        routes: List<Route>,
        route: Route?,
        stops: RouteStops?,
        vehicles: RouteVehicles?,
        shapes: RouteShapes?,
        isLoading: Boolean,
        isError: Boolean,
    ): LiveUiState {
        val wayStops =
            stops?.stops?.find { it.direction == Trip.Direction.Way }?.stops?.distinctBy { it.stopId }
        val roundWayStops =
            stops?.stops?.find { it.direction == Trip.Direction.RoundWay }?.stops?.distinctBy { it.stopId }
        val wayShapes = shapes?.shapes?.find { it.direction == Trip.Direction.Way }?.shapes
        val roundWayShapes = shapes?.shapes?.find { it.direction == Trip.Direction.RoundWay }?.shapes
        val wayVehicles =
            vehicles?.vehicles?.find { it.direction == Trip.Direction.Way }?.vehicles?.distinctBy { it.id }
        val roundWayVehicles =
            vehicles?.vehicles?.find { it.direction == Trip.Direction.RoundWay }?.vehicles?.distinctBy { it.id }

        return LiveUiState(
            routes = routes,
            route = route,
            stopsWay = wayStops,
            stopsRoundWay = roundWayStops,
            vehiclesWay = wayVehicles,
            vehiclesRoundWay = roundWayVehicles,
            shapesWay = wayShapes,
            shapesRoundWay = roundWayShapes,
            isLoading = isLoading,
            isError = isError,
        )
    }

    fun load() {
        // tryEmit on a MutableStateFlow always succeeds, which lets this non-suspending handler
        // update state.
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, _ ->
                isLoading.tryEmit(false)
                isError.tryEmit(true)
            }

        viewModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            // Clears an earlier error before a retry, so the screen shows loading instead of the
            // stale failure.
            isError.emit(false)
            isLoading.emit(true)
            val loadedRoutes = getRoutesUseCase()
            isLoading.emit(false)
            routes.emit(loadedRoutes)
            // Reloads the data of a route selected before this load finished, for example after a
            // retry that followed an error.
            route.value?.let { selectRoute(it) }
        }
    }

    fun selectRoute(route: Route) {
        getRouteDataJob?.cancel()
        getVehicleJob?.cancel()
        val handler = CoroutineExceptionHandler { _, _ -> isLoading.tryEmit(false); isError.tryEmit(true) }
        getRouteDataJob =
            viewModelScope.launch(handler) {
                isError.emit(false)
                isLoading.emit(true)
                // Emptying the previous route's data first keeps its stops, shapes and vehicles
                // from showing under the new route while it loads.
                stops.emit(null)
                shapes.emit(null)
                vehicles.emit(null)
                // Qualified because the parameter named route shadows the state flow.
                this@LiveViewModel.route.emit(route)
                // Stops and shapes are requested concurrently. If either call throws, the job
                // fails and the handler sets the error state.
                val stopsDeferred = async { getRouteStopsUseCase(route.routeId) }
                val shapesDeferred = async { getRouteShapesUseCase(route.routeId) }
                val responses = listOf(stopsDeferred, shapesDeferred).awaitAll()
                // awaitAll returns results in list order, so index 0 holds stops and index 1 holds
                // shapes.
                stops.emit(responses[0] as? RouteStops)
                shapes.emit(responses[1] as? RouteShapes)
                isLoading.emit(false)
            }
        getVehicleJob =
            viewModelScope.launch(handler) {
                getVehicles()
                delay(10.seconds)
            }
    }

    // Polls the vehicles of the selected route every 5 seconds until cancelled.
    private suspend fun getVehicles() {
        while (true) {
            // With no route selected, the request is skipped, but the loop still waits before
            // checking again.
            route.value?.routeId?.let { routeId ->
                vehicles.emit(getRouteVehiclesUseCase(routeId))
            }
            delay(5.seconds)
        }
    }
}
