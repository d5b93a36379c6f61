/*
 * Exposes a stop screen's state by merging four private flows (the stop, its vehicles, a loading
 * flag and an error flag) into one StopUiState. Construction calls load. load fetches the stop
 * once, then refreshes its vehicles every REFRESH_RATE until the view model's scope is cancelled.
 * A failure anywhere in that coroutine clears loading, raises the error flag and ends polling.
 * toggleFavorite flips the stop's favourite flag through the use case, then updates the local
 * copy.
 */
package ro.callevo.bus.ui.stop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ro.callevo.bus.domain.GetStopUseCase
import ro.callevo.bus.domain.GetStopVehiclesUseCase
import ro.callevo.bus.domain.SetStopFavoriteUseCase
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.StopVehicles

private val REFRESH_RATE = 15.seconds

class StopViewModel(
    private val stopId: String,
    private val getStopVehiclesUseCase: GetStopVehiclesUseCase,
    private val getStopUseCase: GetStopUseCase,
    private val setStopFavoriteUseCase: SetStopFavoriteUseCase,
) : ViewModel() {
    private val isLoading = MutableStateFlow(true)
    private val isError = MutableStateFlow(false)

    private val stop = MutableStateFlow<Stop?>(null)
    private val stopVehicles = MutableStateFlow<StopVehicles?>(null)
    /**
     * Lazily starts collecting on the first subscriber and keeps collecting afterwards; until then
     * readers see the initial state, which shows loading with no data.
     */
    val stopUiState: StateFlow<StopUiState> =
        combine(
            stop,
            stopVehicles,
            isLoading,
            isError,
            ::buildUiState,
        )
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Lazily, StopUiState(null, null, true, false))

    private fun buildUiState(
        stop: Stop?,
        stopVehicles: StopVehicles?,
        loading: Boolean,
        error: Boolean,
    ) = StopUiState(
        stop = stop,
        stopVehicles = stopVehicles,
        isLoading = loading,
        isError = error,
    )

    init {
        load()
    }

    fun load() {
        // tryEmit is enough here because a MutableStateFlow never suspends, so this non-suspending
        // handler can still set both flags.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            isLoading.tryEmit(false)
            isError.tryEmit(true)
        }

        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            isError.emit(false)
            isLoading.emit(true)
            stop.emit(getStopUseCase.invoke(stopId))
            // Poll the stop's vehicles until the scope is cancelled
            while (true) {
                stopVehicles.emit(getStopVehiclesUseCase.invoke(stopId))
                // Loading clears after the first vehicles arrive; later passes re-emit false,
                // which a StateFlow ignores as unchanged.
                isLoading.emit(false)
                delay(REFRESH_RATE)
            }
        }
    }

    fun toggleFavorite() {
        viewModelScope.launch {
            // With no stop loaded yet, there is nothing to toggle.
            val currentStop = stop.value ?: return@launch
            val newFavoriteStatus = !(currentStop.isFavorite)

            setStopFavoriteUseCase.invoke(currentStop.stopId, newFavoriteStatus)

            // The local copy changes only after the use case returns, so the screen updates
            // without reloading the stop.
            stop.emit(currentStop.copy(isFavorite = newFavoriteStatus))
        }
    }
}
