/*
 * Loads the stop-time list, preferring a JSON copy stored in the key-value database and otherwise
 * fetching it over HTTP. Fetched records are filtered into domain StopTime objects. They are
 * encoded with the same list serializer used for decoding and written back under the StopTimes
 * key. The next call with caching enabled then reads them from the database instead of the
 * network.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ro.callevo.bus.data.api.getStopTimes
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.domain.StopTime

class StopTimeRepository(
    private val httpClient: HttpClient,
    override val database: KeyValueDao,
) : CacheRepository(database) {
    suspend fun getStopTimes(useCache: Boolean = true): List<StopTime> {
        return withContext(Dispatchers.Default) {
            val key = KeyValueDao.Key.StopTimes
            val serializer = ListSerializer(StopTime.serializer())
            // The cached row is read even when useCache is false; the flag only decides whether
            // that row is used.
            val cachedItem = database.getOrNull(key.key)?.value
            if (cachedItem != null && useCache) {
                try {
                    return@withContext Json.decodeFromString(serializer, cachedItem)
                } catch (_: Throwable) {
                    // Ignore
                }
            }
            val response = httpClient.getStopTimes()
            // A record is dropped when its trip id, stop id or stop sequence is null; the
            // remaining fields are copied as they are, and the stop id is turned into a string
            // with toString.
            val result = response.mapNotNull {
                val tripId = it.tripId ?: return@mapNotNull null
                val arrivalTime = it.arrivalTime
                val departureTime = it.departureTime
                val stopId = it.stopId?.toString() ?: return@mapNotNull null
                val stopSequence = it.stopSequence ?: return@mapNotNull null
                val stopHeadsign = it.stopHeadsign
                val pickupType = it.pickupType
                val dropOffType = it.dropOffType
                val shapeDistTraveled = it.shapeDistTraveled
                val timepoint = it.timepoint
                StopTime(
                    tripId = tripId,
                    arrivalTime = arrivalTime,
                    departureTime = departureTime,
                    stopId = stopId,
                    stopSequence = stopSequence,
                    stopHeadSign = stopHeadsign,
                    pickupType = pickupType,
                    dropOffType = dropOffType,
                    shapeDistTraveled = shapeDistTraveled,
                    timepoint = timepoint,
                )
            }
            // An empty response still encodes an empty list and stores it, and later cached reads
            // will return that empty list.
            val encoded = Json.encodeToString(serializer, result)
            database.delete(key.key)
            database.set(KeyValue(key.key, encoded))
            result
        }
    }
}
