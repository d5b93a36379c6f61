package ro.callevo.bus.domain.favorite

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ro.callevo.bus.data.datasource.prefs.PREFS_FAVORITES

/**
 * Retrieves all favorite lines.
 *
 * @param prefs The DataStore instance.
 */
class GetFavoritesUseCase(private val prefs: DataStore<Preferences>) {
    /**
     * Retrieves all bookmarked line IDs.
     *
     * @return Flow of line IDs.
     */
    operator fun invoke(): Flow<Set<String>> {
        // A missing key yields an empty set. The flow re-emits on every preference change, and the
        // mapping runs on Dispatchers.Default.
        return prefs.data
            .map { it[PREFS_FAVORITES] ?: emptySet() }
            .flowOn(Dispatchers.Default)
    }
}
