/*
 * Reads the last sync time from preferences as a flow of dates.
 */
package ro.callevo.bus.domain.sync

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.datasource.prefs.PREFS_LAST_SYNC

class GetLastSyncUseCase(private val prefs: DataStore<Preferences>) {

    operator fun invoke(): Flow<Date?> {
        // Emits null while the key is unset, and emits again on any preferences change, even one
        // to another key.
        return prefs.data.map { it[PREFS_LAST_SYNC]
            ?.let { value -> Date(value) }
        }
    }
}
