/*
 * Persists favorite route and stop IDs as two string sets in a Preferences DataStore and exposes
 * them as flows. Reads default to an empty set when a key was never written. Each add or remove is
 * one edit transaction that reads the current set and writes back a new one.
 */
package ro.callevo.bus.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val PREF_KEY_FAVORITE_ROUTES = "favoriteRoutes"

private const val PREF_KEY_FAVORITE_STOPS = "favoriteStops"

class FavoritesRepository(private val datastore: DataStore<Preferences>) {
    private val favoriteRoutesKey = stringSetPreferencesKey(PREF_KEY_FAVORITE_ROUTES)
    private val favoriteStopsKey = stringSetPreferencesKey(PREF_KEY_FAVORITE_STOPS)

    fun getFavoriteRoutes(): Flow<Set<String>> {
        // Emits whenever any key in the store changes, not only this one.
        return datastore.data.map {
            it[favoriteRoutesKey] ?: emptySet()
        }
    }

    fun getFavoriteStops(): Flow<Set<String>> {
        return datastore.data.map {
            it[favoriteStopsKey] ?: emptySet()
        }
    }

    suspend fun addFavoriteRoute(id: String) {
        datastore.edit {
            // Passing through a list and back to a set means re-adding an existing id changes
            // nothing.
            it[favoriteRoutesKey] = (it[favoriteRoutesKey]?.toMutableList() ?: mutableListOf()).apply { add(id) }.toSet()
        }
    }

    suspend fun removeFavoriteRoute(id: String) {
        datastore.edit {
            // Removing the last id stores an empty set rather than deleting the key.
            it[favoriteRoutesKey] = (it[favoriteRoutesKey]?.toMutableList() ?: mutableListOf()).apply { remove(id) }.toSet()
        }
    }

    suspend fun addFavoriteStop(id: String) {
        datastore.edit {
            it[favoriteStopsKey] = (it[favoriteStopsKey]?.toMutableList() ?: mutableListOf()).apply { add(id) }.toSet()
        }
    }

    suspend fun removeFavoriteStop(id: String) {
        datastore.edit {
            it[favoriteStopsKey] = (it[favoriteStopsKey]?.toMutableList() ?: mutableListOf()).apply { remove(id) }.toSet()
        }
    }
}
