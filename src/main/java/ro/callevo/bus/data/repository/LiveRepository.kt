/*
 * Builds the live arrival list for one station: fetches the station from the Tranzy data source,
 * resolves its line numbers through LineRepository, then pairs each result with its line as a Live
 * entry.
 */
package ro.callevo.bus.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import ro.callevo.bus.data.datasource.api.TranzyDataSource
import ro.callevo.bus.model.Live

class LiveRepository(
    private val lineRepository: LineRepository,
    private val api: TranzyDataSource,
) {
    suspend fun getStationLive(stationId: String): List<Live>? {
        return withContext(Dispatchers.Default) {
            try {
                val response = api.getStation(stationId)

                // Each line's flow is read only once via firstOrNull, so line numbers whose flow
                // emits nothing are dropped.
                val lines = response?.lines?.mapNotNull { line ->
                    line.lineNr?.let { lineNr ->
                        lineRepository.getLine(lineNr).firstOrNull()
                    }
                } ?: emptyList()

                // Results match lines by id equal to item.lineNr, and those lacking a line or
                // arrival time are skipped.
                response?.results?.mapNotNull { item ->
                    val line = lines.firstOrNull { it.id == item.lineNr }
                    val arrivalTime = item.arrivalTimeIn

                    if (line != null && arrivalTime != null) {
                        Live(line, arrivalTime, item.vehiclePlate)
                    } else {
                        null
                    }
                } ?: emptyList()
            } catch (_: Exception) {
                // Any failure while fetching or mapping yields null
                null
            }
        }
    }
}
