/*
 * Keeps the favorites screen's state up to date. It loads the favorite stops and routes as flows,
 * then keeps polling each item's live details in a loop and merges the results into one UI state
 * flow. load starts one collector per flow. Each emission cancels the previous polling job and
 * starts fetchStopsDetails or fetchRoutesDetails again. Those seed placeholder entries and then
 * refresh every item in parallel: stops every 5 seconds, routes every 15. If a favorites flow
 * fails, the screen-wide error flag is set; if polling fails, every entry of that kind is marked
 * as failed.
 */
package ro.callevo.bus.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds
import ro.callevo.bus.domain.GetFavoriteRoutesUseCase
import ro.callevo.bus.domain.GetFavoriteStopsUseCase
import ro.callevo.bus.domain.GetRouteNextTimetablesUseCase
import ro.callevo.bus.domain.GetStopVehiclesUseCase
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.Stop

class FavoritesViewModel(
    private val getFavoriteRoutesUseCase: GetFavoriteRoutesUseCase,
    private val getFavoriteStopsUseCase: GetFavoriteStopsUseCase,
    private val getRouteNextTimetablesUseCase: GetRouteNextTimetablesUseCase,
    private val getStopVehiclesUseCase: GetStopVehiclesUseCase
): ViewModel() {
    /**
     * Each handle lets its function cancel the previous run before starting a new one, so a
     * restart replaces the earlier collector or poller instead of running alongside it.
     */
    private var favoriteRoutesJob: Job? = null
    private var favoriteStopsJob: Job? = null
    private var routesDetailsJob: Job? = null
    private var stopsDetailsJob: Job? = null

    private val _favoritesUiState = MutableStateFlow(FavoritesUiState(
        isLoading = false,
        isError = false,
        stops = emptyList(),
        routes = emptyList()
    ))
    val favoritesUiState: StateFlow<FavoritesUiState>
        get() = _favoritesUiState.asStateFlow()

    /**
     * Attached to the stops polling job. An uncaught failure there marks every stop entry as
     * errored and not loading but keeps the list. The failed job's loop ends, so polling stays
     * stopped until the stops flow emits again or load runs.
     */
    private val stopsExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            _favoritesUiState.update {
                it.copy(
                    stops = it.stops.map {
                        it.copy(
                            isError = true,
                            isLoading = false
                        )
                    }
                )
            }
        }

    /**
     * Same as stopsExceptionHandler, but for route entries and the routes polling job.
     */
    private val routesExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            _favoritesUiState.update {
                it.copy(
                    routes = it.routes.map {
                        it.copy(
                            isError = true,
                            isLoading = false
                        )
                    }
                )
            }
        }

    /**
     * Loading starts on creation, so the screen gets data without calling load itself.
     */
    init {
        load()
    }

    /**
     * Only the screen-wide flags change here; the stops and routes lists keep whatever they held.
     */
    private fun favoritesExceptionHandler() {
        _favoritesUiState.update {
            it.copy(
                isError = true,
                isLoading = false
            )
        }
    }

     /**
      * Can be called again to retry. Cancelling first means a second call restarts both collectors
      * instead of adding duplicates.
      */
     fun load() {
        favoriteStopsJob?.cancel()
        favoriteStopsJob =
            viewModelScope.launch {
                getFavoriteStopsUseCase()
                    .catch { favoritesExceptionHandler() }
                    .collect { stops ->
                        fetchStopsDetails(stops)
                    }
            }

        favoriteRoutesJob?.cancel()
        favoriteRoutesJob =
            viewModelScope.launch {
                getFavoriteRoutesUseCase()
                    .catch { favoritesExceptionHandler() }
                    .collect { routes ->
                        fetchRoutesDetails(routes)
                    }
            }
    }

    /**
     * Runs on every emission of favorite stops. It replaces the whole stops list with loading
     * placeholders, so earlier vehicle data is dropped and removed favorites disappear at once.
     */
    private fun fetchStopsDetails(stops: List<Stop>) {
        stopsDetailsJob?.cancel()
        stopsDetailsJob =
            viewModelScope.launch(stopsExceptionHandler) {
                _favoritesUiState.update {
                    it.copy(
                        stops = stops.map {
                            FavoritesUiState.Favorite.Stop(
                                it.stopId,
                                it.stopName,
                                emptyList(),
                                isLoading = true,
                                isError = false
                            )
                        },
                        isLoading = false,
                        isError = false
                    )
                }

                // Each round waits for every stop through awaitAll before the delay, so the
                // slowest stop sets the pace. For example, with stops taking 1s, 2s and 4s, a
                // round ends at 4s and the next starts at 9s. The first failure cancels its
                // sibling fetches and reaches stopsExceptionHandler.
                while (true) {
                    stops.map {
                        async {
                            fetchStopVehicles(it)
                        }
                    }
                        .awaitAll()
                    delay(5.seconds)
                }
            }
    }

    /**
     * If the use case returns null, the stop shows an empty vehicle list rather than an error.
     */
    private suspend fun fetchStopVehicles(stop: Stop) {
        val stopDetails =
            getStopVehiclesUseCase(stop.stopId)

        val stopUiState = FavoritesUiState.Favorite.Stop(
            stopId = stop.stopId,
            stopName = stop.stopName,
            vehicles = stopDetails?.vehicles
                ?.map {
                    FavoritesUiState.Favorite.Stop.Vehicle(
                        id = it.id,
                        routeId = it.route.routeId,
                        routeShortName = it.route.routeShortName,
                        routeTransportType = it.route.transportType,
                        minute = it.minute,
                        onEdge = it.onEdge
                    )
                } ?: emptyList(),
            isError = false,
            isLoading = false
        )

        // The swap is matched by stopId inside update, so concurrent fetches for other stops are
        // kept. A stop that is no longer in the list is not added back.
        _favoritesUiState.update {
            it.copy(
                stops = it.stops.map {
                    if (it.stopId == stop.stopId) stopUiState else it
                }
            )
        }
    }

    /**
     * Works like fetchStopsDetails for routes. The placeholders have blank text fields and are
     * marked loading until the first fetch for each route completes.
     */
    private fun fetchRoutesDetails(routes: List<Route>) {
        routesDetailsJob?.cancel()
        routesDetailsJob =
            viewModelScope.launch(routesExceptionHandler) {
                _favoritesUiState.update {
                    it.copy(
                        routes = routes.map {
                            FavoritesUiState.Favorite.Route(
                                it.routeId,
                                it.routeShortName,
                                it.transportType,
                                "",
                                "",
                                "",
                                "",
                                true,
                                false
                            )
                        },
                        isLoading = false,
                        isError = false
                    )
                }

                // Same round structure as the stops loop, with a 15-second pause after each full
                // round.
                while (true) {
                    routes.map { route ->
                        async {
                            fetchRouteTimetables(route)
                        }
                    }
                        .awaitAll()
                    delay(15.seconds)
                }
            }
    }

    private suspend fun fetchRouteTimetables(route: Route) = withContext(routesExceptionHandler) {
        val routeDetails =
            getRouteNextTimetablesUseCase(route.routeId)

        // Each value the fetch did not provide falls back to "-". Fetched but empty data therefore
        // differs from the blank placeholder.
        val routeUiState = FavoritesUiState.Favorite.Route(
            routeId = route.routeId,
            routeShortName = route.routeShortName,
            transportType = route.transportType,
            stopWay = routeDetails?.stopWay ?: "-",
            stopRoundWay = routeDetails?.stopRoundWay ?: "-",
            timetableStopWay = routeDetails?.timetables?.first ?: "-",
            timetableStopRoundWay = routeDetails?.timetables?.second ?: "-",
            isLoading = false,
            isError = false
        )
        // Replaces only the entry with this routeId. A route dropped from the list in the meantime
        // is not reinserted.
        _favoritesUiState.update {
            it.copy(
                routes = it.routes.map {
                    if (it.routeId == route.routeId) routeUiState else it
                }
            )
        }
    }
}
