/*
 * Forwards station, station-list, station-line and live-data requests to their use cases, each
 * returning a Flow. Only live data is reshaped, into a StationLiveUi for the screen.
 */
package ro.callevo.bus.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.bus.domain.live.GetStationLiveUseCase
import ro.callevo.bus.domain.station.GetStationLineUseCase
import ro.callevo.bus.domain.station.GetStationUseCase
import ro.callevo.bus.domain.station.GetStationsUseCase
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Station

class StationViewModel(
    private val getStationUseCase: GetStationUseCase,
    private val getStationsUseCase: GetStationsUseCase,
    private val getStationLinesUseCase: GetStationLineUseCase,
    private val getStationLiveUseCase: GetStationLiveUseCase
) : ViewModel() {

    fun getStation(stationId: String): Flow<Station?> = getStationUseCase(stationId)

    fun getStations(): Flow<List<Station>> = getStationsUseCase()

    fun getLines(stationId: String): Flow<List<Line>> = getStationLinesUseCase(stationId)

    fun getLive(
        stationId: String
    ): Flow<StationLiveUi> {
        // A null live result becomes an empty list. Every emission sets isLoading to false, so
        // this flow itself never reports a loading state.
        return getStationLiveUseCase(stationId).map { live ->
                StationLiveUi(
                    live = live ?: emptyList(),
                    isLoading = false
                )
            }
    }
}
