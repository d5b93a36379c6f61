/*
 * Exposes stored stations and their lines as flows from the two DAOs, mapping entities to Station
 * and Line models, mostly on Dispatchers.Default.
 */
package ro.callevo.bus.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.datasource.dao.StationDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.model.StationEntity
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Station

class StationRepository(
    private val stationDao: StationDao,
    private val stationLineDao: StationLineDao,
) {
    /**
     * Emits a mapped Station whenever the DAO flow emits; no flowOn here, so mapping runs in the
     * collector's context.
     */
    fun getStation(id: String): Flow<Station> =
        stationDao.get(id)
            .map(::stationMapper)

    /**
     * Repeated equal lists are suppressed before every entity is remapped.
     */
    fun getStations(): Flow<List<Station>> =
        stationDao.get()
            .distinctUntilChanged()
            .map { stations ->
                stations.map(::stationMapper)
            }
            .flowOn(Dispatchers.Default)

    /**
     * Each emission scans the full station-line list for this id; an unknown id emits an empty
     * list.
     */
    fun getStationLines(id: String): Flow<List<Line>> =
        stationLineDao.get()
            .map { lines ->
                lines.find { it.station.stationId == id }
                    ?.lines?.map(LineRepository.Companion::lineMapper)
                    ?: emptyList()
            }
            .flowOn(Dispatchers.Default)

    companion object {

        fun stationMapper(entity: StationEntity): Station =
            Station(
                entity.stationId,
                entity.stationName,
                entity.latitude,
                entity.longitude,
            )
    }
}
