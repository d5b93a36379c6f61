/*
 * Provides a read-through cache for repositories: a subclass passes a key, a serializer and a
 * fetch lambda, and gets back either the JSON value stored in the key-value DAO or freshly fetched
 * data. The lookup and the fetch both run on the Default dispatcher.
 */
package ro.callevo.bus.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.database.KeyValueDao.Key

abstract class CacheRepository(
    protected open val database: KeyValueDao
) {
    // Returns the cached value when allowed and decodable, otherwise fetches it and replaces the cache entry
    protected suspend inline fun <reified T> getFromDatabaseOrFetchApi(
        key: Key,
        serializer: KSerializer<T>,
        useCache: Boolean,
        crossinline api: suspend () -> T
    ): T = withContext(Dispatchers.Default) {
        val valueInDatabase = database.getOrNull(key.key)?.value

        if (valueInDatabase != null && useCache)
            try {
                // Any decoding error is swallowed, so a stale or malformed entry falls through to
                // a fresh fetch and is then overwritten.
                return@withContext Json.decodeFromString<T>(valueInDatabase)
            } catch (e: Throwable) {
            }

        val value: T = api()
        val encoded: String = Json.encodeToString(serializer, value)
        database.delete(key.key)
        database.set(KeyValue(key.key, encoded))
        value
    }
}
