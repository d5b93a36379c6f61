package ro.callevo.bus.domain.favorite

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import ro.callevo.bus.data.datasource.prefs.PREFS_FAVORITES
import ro.callevo.bus.model.Line

/**
 * Toggles the favorite status of a line.
 *
 * @param prefs The DataStore instance.
 */
class ToggleFavoritesUseCase(private val prefs: DataStore<Preferences>) {
    /**
     * Toggles the favorite status of a line.
     *
     * @param line The line to toggle.
     * */
    suspend operator fun invoke(line: Line): Preferences {
        // edit runs this read-modify-write atomically and returns the updated snapshot. An ID
        // already present is removed, otherwise it is added.
        return prefs.edit {
            val set = it[PREFS_FAVORITES] ?: emptySet()
            if (set.contains(line.id)) {
                it[PREFS_FAVORITES] = set - line.id
            } else {
                it[PREFS_FAVORITES] = (set + line.id)
            }
        }
    }
}
