/*
 * Saves the first launch time as epoch milliseconds inside one atomic preferences edit.
 */
package ro.callevo.bus.domain.startup

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import ro.callevo.bus.data.datasource.prefs.PREFS_FIRST_STARTUP
import java.util.Date

class SetFirstStartupUseCase(private val prefs: DataStore<Preferences>) {

    suspend operator fun invoke() = prefs.edit {
        // Writing only when the key is unset keeps later launches from overwriting the original
        // time.
        if (it[PREFS_FIRST_STARTUP] == null) {
            it[PREFS_FIRST_STARTUP] = Date().time
        }
    }
}
