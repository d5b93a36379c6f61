/*
 * Exposes bus lines from the DAOs as flows of domain Line objects, converting each entity with
 * lineMapper on Dispatchers.Default. getLine emits null while the DAO emits null. getLines sorts
 * the mapped lines with LineComparator. getLineStation turns station-line records into the
 * stations served by one line.
 */
package ro.callevo.bus.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.datasource.dao.LineDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.model.LineEntity
import ro.callevo.bus.domain.LineComparator
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Station

class LineRepository(
    private val lineDao: LineDao,
    private val stationLineDao: StationLineDao
) {
    fun getLine(id: String): Flow<Line?> {
        // distinctUntilChanged drops an entity equal to the previous one, so equal DAO emissions
        // are not mapped again.
        return lineDao.get(id)
            .distinctUntilChanged()
            .map { it?.let { lineMapper(it) } }
            .flowOn(Dispatchers.Default)
    }

    fun getLines(): Flow<List<Line>> {
        return lineDao.get()
            .distinctUntilChanged()
            .map { list -> list.map { lineMapper(it) }.sortedWith(LineComparator()) }
            .flowOn(Dispatchers.Default)
    }

    fun getLineStation(id: String): Flow<List<Station>> {
        return stationLineDao.get()
            .map {
                // Every emission is filtered over the whole station list; a station appears once
                // even when several of its line entries match, because any stops at the first hit.
                it
                    .filter { item -> item.lines.any { line -> line.lineId == id } }
                    .map { StationRepository.stationMapper(it.station) }
            }
            .flowOn(Dispatchers.Default)
    }

    companion object {
        // Unknown zone or type ids fall back to URBAN and BUS.
        fun lineMapper(entity: LineEntity): Line = with(entity) {
            // firstOrNull takes the first enum constant, in declaration order, whose id equals the
            // entity value.
            Line(
                id = lineId,
                zone = Line.Zone.values().firstOrNull { it.id == zone }
                    ?: Line.Zone.URBAN,
                type = Line.Type.values().firstOrNull { it.id == type }
                    ?: Line.Type.BUS,
                hasBikeSupport = hasBikeSupport,
                routeLongName = routeLongName,
                serviceStart = serviceStart,
                inStopName = inStopName,
                outStopName = outStopName
            )
        }
    }
}
