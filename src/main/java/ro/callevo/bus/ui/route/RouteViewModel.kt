/*
 * Backs a single route's screen. Seven private MutableStateFlows (route, stops, vehicles, shapes,
 * timetables, loading and error flags) are combined on a background dispatcher into one
 * RouteUiState StateFlow. The combined state splits direction-keyed data into separate Way and
 * RoundWay fields. load() fetches the route, stops, shapes and timetables in parallel, and
 * separately starts a vehicle polling loop that does nothing until the route has been emitted.
 * toggleFavorite persists the flipped flag through its use case, then updates the local route.
 */
package ro.callevo.bus.ui.route

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlin.time.Duration.Companion.seconds
import ro.callevo.bus.domain.GetRouteShapesUseCase
import ro.callevo.bus.domain.GetRouteStopsUseCase
import ro.callevo.bus.domain.GetRouteTimetablesUseCase
import ro.callevo.bus.domain.GetRouteUseCase
import ro.callevo.bus.domain.GetRouteVehiclesUseCase
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.RouteShapes
import ro.callevo.bus.domain.RouteStops
import ro.callevo.bus.domain.RouteTimetables
import ro.callevo.bus.domain.RouteVehicles
import ro.callevo.bus.domain.SetRouteFavoriteUseCase
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.Trip
import ro.callevo.bus.domain.Vehicle
import ro.callevo.bus.ui.util.indexOfFirstNext
import ro.callevo.bus.ui.util.indexOfSecondNext
import ro.callevo.bus.ui.util.isToday

class RouteViewModel(
    private val routeId: String,
    private val getRouteUseCase: GetRouteUseCase,
    private val getRouteStopsUseCase: GetRouteStopsUseCase,
    private val getRouteVehiclesUseCase: GetRouteVehiclesUseCase,
    private val getRouteShapesUseCase: GetRouteShapesUseCase,
    private val getRouteTimetablesUseCase: GetRouteTimetablesUseCase,
    private val setRouteFavoriteUseCase: SetRouteFavoriteUseCase,
) : ViewModel() {

    /**
     * Both jobs are kept so load() can cancel them before relaunching, which stops a retry from
     * running two fetches or two polling loops at once.
     */
    private var getRouteDataJob: Job? = null
    private var getVehicleJob: Job? = null
    private val isLoading = MutableStateFlow(true)
    private val isError = MutableStateFlow(false)
    private val route = MutableStateFlow<Route?>(null)
    private val stops = MutableStateFlow<RouteStops?>(null)
    private val vehicles = MutableStateFlow<RouteVehicles?>(null)
    private val shapes = MutableStateFlow<RouteShapes?>(null)
    private val timetables = MutableStateFlow<RouteTimetables?>(null)
    private val routeUiState: StateFlow<RouteUiState>

    init {
        val uiFlows = listOf(
            route,
            stops,
            vehicles,
            shapes,
            timetables,

            isLoading,
            isError
        )

        // combine passes values in the order of uiFlows, so indices 0 to 6 depend on that list.
        // Reordering it would make the nullable casts silently yield null and could make the
        // non-null Boolean casts throw.
        routeUiState = combine(uiFlows) {
            val route: Route? = it[0] as? Route
            val stops: RouteStops? = it[1] as? RouteStops
            val vehicles: RouteVehicles? = it[2] as? RouteVehicles
            val shapes: RouteShapes? = it[3] as? RouteShapes
            val timetables: RouteTimetables? = it[4] as? RouteTimetables

            val isLoading: Boolean = it[5] as Boolean
            val isError: Boolean = it[6] as Boolean

            // With SharingStarted.Lazily, collection starts at the first subscriber and then lasts
            // as long as viewModelScope. Until then, readers see the initial value below, which
            // matches isLoading starting as true.
            buildUiState(route, stops, vehicles, shapes, timetables, isLoading, isError)
        }.flowOn(Dispatchers.Default).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = RouteUiState(
                route = null,

                stopsWay = null,
                stopsRoundWay = null,

                vehiclesWay = null,
                vehiclesRoundWay = null,
                shapesWay = null,
                shapesRoundWay = null,

                timetableMondayFriday = null,
                timetableSaturday = null,
                timetableSunday = null,

                isLoading = true,
                isError = false
            )
        )

        // Loading starts when the view model is created, not when the state is first collected.
        load()
    }

    fun getRouteUiState(): StateFlow<RouteUiState> {
        return routeUiState
    }

    private fun buildUiState(
        route: Route?,
        stops: RouteStops?,
        vehicles: RouteVehicles?,
        shapes: RouteShapes?,
        timetables: RouteTimetables?,
        isLoading: Boolean,
        isError: Boolean,
    ): RouteUiState {
        // Each direction keeps only the first trip entry, with duplicates removed by id
        val wayVehicles: List<Vehicle>? = vehicles?.vehicles?.firstOrNull { tripVehicles ->
            tripVehicles.direction == Trip.Direction.Way
        }?.vehicles?.distinctBy { vehicle -> vehicle.id }

        // Stops are deduplicated by stopId, keeping the first occurrence, so A, B, A becomes A, B.
        // Shapes below are passed through without deduplication.
        val wayStops: List<Stop>? = stops?.stops?.firstOrNull { tripStops ->
            tripStops.direction == Trip.Direction.Way
        }?.stops?.distinctBy { stop -> stop.stopId }

        val roundWayVehicles: List<Vehicle>? = vehicles?.vehicles?.firstOrNull { tripVehicles ->
            tripVehicles.direction == Trip.Direction.RoundWay
        }?.vehicles?.distinctBy { vehicle -> vehicle.id }

        val roundWayStops: List<Stop>? = stops?.stops?.firstOrNull { tripStops ->
            tripStops.direction == Trip.Direction.RoundWay
        }?.stops?.distinctBy { stop -> stop.stopId }

        // A missing direction or day type becomes null in the state rather than an empty list.
        return RouteUiState(
            route = route,

            stopsWay = wayStops,
            stopsRoundWay = roundWayStops,

            vehiclesWay = wayVehicles,
            vehiclesRoundWay = roundWayVehicles,
            shapesWay = shapes?.shapes?.firstOrNull { tripShapes -> tripShapes.direction == Trip.Direction.Way }?.shapes,
            shapesRoundWay = shapes?.shapes?.firstOrNull { tripShapes -> tripShapes.direction == Trip.Direction.RoundWay }?.shapes,

            timetableMondayFriday = timetables?.timetables?.firstOrNull { timetable -> timetable.day == RouteTimetables.Day.MondayFriday }
                ?.let { timetable ->
                    RouteUiState.Timetable(
                        timetables = timetable.timetables,
                        stopWay = timetable.stopWay,
                        stopRoundWay = timetable.stopRoundWay,
                        indexOfFirstNext = if (!timetable.isToday) (-1) else timetable.indexOfFirstNext,
                        indexOfSecondNext = if (!timetable.isToday) (-1) else timetable.indexOfSecondNext,
                    )
                },
            timetableSaturday = timetables?.timetables?.firstOrNull { timetable -> timetable.day == RouteTimetables.Day.Saturday }
                ?.let { timetable ->
                    RouteUiState.Timetable(
                        timetables = timetable.timetables,
                        stopWay = timetable.stopWay,
                        stopRoundWay = timetable.stopRoundWay,
                        indexOfFirstNext = if (!timetable.isToday) (-1) else timetable.indexOfFirstNext,
                        indexOfSecondNext = if (!timetable.isToday) (-1) else timetable.indexOfSecondNext,
                    )
                },
            timetableSunday = timetables?.timetables?.firstOrNull { timetable -> timetable.day == RouteTimetables.Day.Sunday }
                ?.let { timetable ->
                    RouteUiState.Timetable(
                        timetables = timetable.timetables,
                        stopWay = timetable.stopWay,
                        stopRoundWay = timetable.stopRoundWay,
                        indexOfFirstNext = if (!timetable.isToday) (-1) else timetable.indexOfFirstNext,
                        indexOfSecondNext = if (!timetable.isToday) (-1) else timetable.indexOfSecondNext,
                    )
                },

            isLoading = isLoading,
            isError = isError
        )
    }

    fun load() {
        // Cancelling first makes load() usable as a retry. A still-running previous attempt cannot
        // later overwrite the new state.
        getRouteDataJob?.cancel()
        getVehicleJob?.cancel()

        // Shared by both jobs, so an uncaught failure in the fetch or in polling ends loading and
        // raises the error flag. tryEmit on a MutableStateFlow does not suspend, which suits this
        // non-suspending callback.
        val handler = CoroutineExceptionHandler { _, _ ->
            isLoading.tryEmit(false)
            isError.tryEmit(true)
        }
        getRouteDataJob = viewModelScope.launch(Dispatchers.Default + handler) {
            // Clearing the error before setting loading lets a retry hide a previous error screen.
            isError.emit(false)
            isLoading.emit(true)

            val routeData = async {
                getRouteUseCase.invoke(id = routeId)
            }

            val routeStops = async { getRouteStopsUseCase.invoke(id = routeId) }
            val routeShapes = async { getRouteShapesUseCase.invoke(id = routeId) }
            val routeTimetables = async { getRouteTimetablesUseCase.invoke(id = routeId) }

            // awaitAll throws on the first failed request and cancels the rest. The failure
            // reaches the handler, so nothing below runs and the flows keep their earlier values.
            val responses = listOf(routeData, routeStops, routeShapes, routeTimetables).awaitAll()

            // awaitAll returns a list of the common supertype, so each result is recovered by its
            // position in the list above.
            val loadedRoute = (responses[0] as? Route)
            val loadedStops = (responses[1] as? RouteStops)
            val loadedShapes = (responses[2] as? RouteShapes)
            val loadedTimetables = (responses[3] as? RouteTimetables)

            // Each emit can trigger a new combined state. Setting route here is also what lets the
            // polling loop start requesting vehicles.
            stops.emit(loadedStops)
            route.emit(loadedRoute)
            shapes.emit(loadedShapes)
            timetables.emit(loadedTimetables)

            // Reached only when all four results were emitted; on failure the handler clears
            // loading instead.
            isLoading.emit(false)
        }
        // Polling starts alongside the fetch rather than after it, so its first passes may find no
        // route yet.
        getVehicleJob = viewModelScope.launch(handler) {
            getVehicles()
        }
    }

    /**
     * Returns without change when no route is loaded. The local route is only replaced after the
     * use case call returns, so the UI flips once the change has been passed on.
     */
    fun toggleFavorite() {
        viewModelScope.launch {
            val currentRoute: Route? = route.value
            val routeIsFavorite: Boolean = currentRoute?.isFavorite ?: return@launch

            setRouteFavoriteUseCase.invoke(
                id = currentRoute.routeId,
                isFavorite = !routeIsFavorite
            )

            // copy replaces only isFavorite, leaving the rest of the loaded route unchanged.
            route.emit(currentRoute.copy(isFavorite = !routeIsFavorite))
        }
    }

    // Polls the vehicles of the loaded route every 5 seconds
    private suspend fun getVehicles() {
        // The loop ends only by cancellation, from load() or when viewModelScope is cleared; delay
        // is where cancellation takes effect. A failing vehicle request ends the loop and goes to
        // the error handler. Because the route is checked once per pass, vehicles can appear up to
        // five seconds after the route loads.
        while (true) {
            this.route.value?.routeId?.let {
                this.vehicles.emit(getRouteVehiclesUseCase.invoke(id = it))
            }
            delay(5.seconds)
        }
    }
}
