/*
 * Fetches stations from TranzyDataSource on the Default dispatcher and drops null entries; any
 * exception returns null instead of a list.
 */
package ro.callevo.bus.data.repository.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.callevo.bus.data.datasource.api.TranzyDataSource
import ro.callevo.bus.data.model.StationDTO

class SyncStationsRepository(
    private val api: TranzyDataSource,
) {
    suspend fun getStations(): List<StationDTO>? = withContext(Dispatchers.Default) {
        try { api.getStations()?.filterNotNull() } catch (e: Exception) { null }
    }
}
