/*
 * Holds the home screen's loading flags, the fetched routes and stops, the selected route tab, the
 * stop search text and the view type in private state flows, and merges them into one published
 * state. `load` runs at construction and fetches routes and stops in parallel. The filtering runs
 * on `Dispatchers.Default` each time any input changes. The public methods only write new values
 * into these flows.
 */
package ro.callevo.bus.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ro.callevo.bus.domain.GetRoutesUseCase
import ro.callevo.bus.domain.GetStopsUseCase
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.isUrban

class HomeViewModel(
    private val getRoutesUseCase: GetRoutesUseCase,
    private val getStopsUseCase: GetStopsUseCase,
) : ViewModel() {

    /**
     * Starts true so the first combined state reports loading before `load` has emitted anything.
     */
    private val isLoading = MutableStateFlow(true)
    private val isError = MutableStateFlow(false)
    private val routes = MutableStateFlow<List<Route>>(emptyList())
    private val stops = MutableStateFlow<List<Stop>>(emptyList())
    private val routeFilter = MutableStateFlow<HomeUiState.Tab>(HomeUiState.Tab.Favorite)
    /**
     * An empty query matches every stop, because `contains("")` is always true.
     */
    private val stopFilter = MutableStateFlow("")

    /**
     * Pairing inputs keeps the merge below at five flows, the largest typed `combine` overload.
     */
    private val routesAndFilter = combine(routes, routeFilter) { routes, filter -> routes to filter }
    private val stopsAndFilter = combine(stops, stopFilter) { stops, filter -> stops to filter }
    private val viewType = MutableStateFlow<HomeUiState.ViewType>(HomeUiState.ViewType.Grid)

    /**
     * `SharingStarted.Lazily` starts the merge at the first collector and never stops it. Until
     * the merge first emits, the initial value below is shown, with tab `All`.
     */
    val routesUiState = combine(
        routesAndFilter,
        stopsAndFilter,
        viewType,
        isLoading,
        isError,
    ) { (r, f), (s, sf), vt, loading, error ->
        HomeUiState(
            routes = r.filter { route ->
                when (f) {
                    // The `Favorite` and `Stops` tabs always produce an empty route list.
                    HomeUiState.Tab.Favorite -> false
                    HomeUiState.Tab.Express -> route.routeShortName.contains("A1E")
                    HomeUiState.Tab.Metropolitan -> route.routeShortName.startsWith("M")
                    HomeUiState.Tab.School -> route.routeShortName.startsWith("TE")
                    HomeUiState.Tab.Bike -> route.isBikeAccessible
                    HomeUiState.Tab.Stops -> false
                    HomeUiState.Tab.Urban -> route.isUrban()
                    HomeUiState.Tab.All -> true
                }
            },
            stops = s.filter { stop ->
                stop.stopName.contains(sf, ignoreCase = true)
            },
            routeFilter = f,
            stopFilter = sf,
            viewType = vt,
            isLoading = loading,
            isError = error,
        )
    }.flowOn(
        Dispatchers.Default
    ).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        HomeUiState(
            routes = emptyList(),
            stops = emptyList(),
            routeFilter = HomeUiState.Tab.All,
            stopFilter = "",
            viewType = HomeUiState.ViewType.Grid,
            isLoading = true,
            isError = false,
        )
    )

    init {
        load()
    }

    /**
     * Each call clears the error flag and sets loading again, so it also serves as a retry.
     */
    fun load() {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, _ ->
                isLoading.tryEmit(false)
                isError.tryEmit(true)
            }) {
            isError.emit(false)
            isLoading.emit(true)
            // Both use cases run concurrently. If either throws, the launch fails and its handler
            // sets loading false and error true.
            val routesDeferred = async {
                getRoutesUseCase()
            }
            val stopsDeferred = async {
                getStopsUseCase()
            }
            // Routes are published before stops, so a collector can briefly see new routes
            // alongside old stops.
            routes.emit(routesDeferred.await())
            stops.emit(stopsDeferred.await())
            isLoading.emit(false)
        }
    }

    fun switchViewType() {
        // Reads the last published state, so before any collection it sees `Grid` and switches to
        // `List`.
        viewType.tryEmit(
            if (routesUiState.value.viewType == HomeUiState.ViewType.List) {
                HomeUiState.ViewType.Grid
            } else {
                HomeUiState.ViewType.List
            }
        )
    }

    fun changeFilterRoute(filter: HomeUiState.Tab) {
        routeFilter.tryEmit(filter)
    }

    fun changeFilterStop(filter: String) {
        stopFilter.tryEmit(filter)
    }
}
