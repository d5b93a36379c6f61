/*
 * Loads route shapes, first trying a JSON copy stored under the Shapes key in the key-value table,
 * and otherwise downloading them, dropping incomplete records and writing the new list back. The
 * download and overwrite run only when the cache is missing, turned off with useCache false, or
 * cannot be decoded.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ro.callevo.bus.data.api.getShapes
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.domain.Shape

class ShapeRepository (
    private val httpClient: HttpClient,
    override val database: KeyValueDao
): CacheRepository(database) {

    suspend fun getShapes(useCache: Boolean = true): List<Shape> = withContext(Dispatchers.Default) {
        val key = KeyValueDao.Key.Shapes
        val serializer = ListSerializer(Shape.serializer())

        val cache = database.getOrNull(key.key)?.value
        // If the stored string fails to decode, the error is ignored and the method falls through
        // to the download below.
        try {
            if (cache != null && useCache) {
                return@withContext Json.decodeFromString(serializer, cache)
            }
        } catch (_: Throwable) {}

        val shapes = httpClient.getShapes()
            .mapNotNull {
                if (it.shapeId != null && it.latitude != null && it.longitude != null && it.sequence != null)
                    Shape(it.shapeId, it.latitude, it.longitude, it.sequence)
                else null
            }

        val storedData = Json.encodeToString(serializer, shapes)
        // Even when useCache is false, the fresh list replaces the stored entry, so the next
        // cached call returns it.
        database.delete(key.key)
        database.set(KeyValue(key.key, storedData))

        return@withContext shapes
    }

}
