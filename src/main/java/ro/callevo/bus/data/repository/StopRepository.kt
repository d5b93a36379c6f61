/*
 * Supplies the stop list through the same cache-or-download flow as shapes, using the Stops key,
 * and passes live station lookups straight to the API. Stops are sorted by name before they are
 * stored, so cached and freshly downloaded results come back in the same order.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ro.callevo.bus.data.api.StationLiveDTO
import ro.callevo.bus.data.api.getStops
import ro.callevo.bus.data.api.getStation
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.domain.Stop

class StopRepository (
    private val httpClient: HttpClient,
    override val database: KeyValueDao
): CacheRepository(database) {

    suspend fun getStops(useCache: Boolean = true): List<Stop> = withContext(Dispatchers.Default) {
        val key = KeyValueDao.Key.Stops
        val serializer = ListSerializer(Stop.serializer())

        val cache = database.getOrNull(key.key)?.value
        try {
            if (cache != null && useCache) {
                return@withContext Json.decodeFromString(serializer, cache)
            }
        } catch (_: Throwable) {}

        // A stop is kept only when its id, name, latitude and longitude are all present; the
        // description, location type and code may stay null, and the id is converted to a String.
        val stops = httpClient.getStops()
            .mapNotNull {
                if (it.stopId != null
                    && it.stopName != null
                    && it.stopLat != null
                    && it.stopLon != null)
                    Stop(
                        it.stopId.toString(),
                        it.stopName,
                        it.stopDesc,
                        it.stopLat,
                        it.stopLon,
                        it.locationType,
                        it.stopCode,
                        false
                    )
                else null
            }.sortedBy { it.stopName }

        val storedData = Json.encodeToString(serializer, stops)
        database.delete(key.key)
        database.set(KeyValue(key.key, storedData))

        return@withContext stops
    }

    /**
     * Not cached: each call goes to the network for the given station id.
     */
    suspend fun getStation(id: String): List<StationLiveDTO> =
        getStation(httpClient, id)

}
