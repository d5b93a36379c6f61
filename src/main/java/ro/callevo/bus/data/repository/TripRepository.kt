/*
 * Loads the trip list by the same cache-then-network path as the stop-time loader. A decodable
 * JSON copy under the Trips key is returned directly. Otherwise trips are fetched over HTTP and
 * converted to domain Trip objects, and the encoded list replaces the stored copy.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ro.callevo.bus.data.api.getTrips
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.domain.Trip

class TripRepository(
    private val httpClient: HttpClient,
    override val database: KeyValueDao,
) : CacheRepository(database) {
    suspend fun getTrips(useCache: Boolean = true): List<Trip> {
        return withContext(Dispatchers.Default) {
            val key = KeyValueDao.Key.Trips
            val serializer = ListSerializer(Trip.serializer())
            val cachedItem = database.getOrNull(key.key)?.value
            if (cachedItem != null && useCache) {
                try {
                    return@withContext Json.decodeFromString(serializer, cachedItem)
                } catch (_: Throwable) {
                    // Ignore
                }
            }
            val response = httpClient.getTrips()
            // A trip is kept only if route id, trip id, headsign, a recognised direction, block id
            // and shape id are all present; the route id is turned into a string with toString.
            val result = response.mapNotNull {
                val routeId = it.routeId?.toString() ?: return@mapNotNull null
                val tripId = it.tripId ?: return@mapNotNull null
                val tripHeadSign = it.tripHeadSign ?: return@mapNotNull null
                // Direction ids map 0 to Way and 1 to RoundWay; any other value, such as 2 or a
                // null id, drops the whole trip.
                val direction = when (it.directionId) {
                    0 -> Trip.Direction.Way
                    1 -> Trip.Direction.RoundWay
                    else -> return@mapNotNull null
                }
                val blockId = it.blockId ?: return@mapNotNull null
                val shapeId = it.shapeId ?: return@mapNotNull null
                Trip(
                    routeId = routeId,
                    tripId = tripId,
                    tripHeadSign = tripHeadSign,
                    direction = direction,
                    blockId = blockId,
                    shapeId = shapeId,
                )
            }
            val encoded = Json.encodeToString(serializer, result)
            // The old entry is deleted before the new one is written, so the key holds only the
            // list from this fetch.
            database.delete(key.key)
            database.set(KeyValue(key.key, encoded))
            result
        }
    }
}
