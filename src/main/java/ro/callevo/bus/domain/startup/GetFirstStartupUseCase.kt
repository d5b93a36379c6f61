/*
 * Reads the stored first-startup timestamp as a flow of dates that emits again whenever the
 * preferences store changes.
 */
package ro.callevo.bus.domain.startup

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.datasource.prefs.PREFS_FIRST_STARTUP
import java.util.Date

class GetFirstStartupUseCase(private val prefs: DataStore<Preferences>) {

    operator fun invoke(): Flow<Date?> = prefs.data.map {
        // The key holds epoch milliseconds, which SetFirstStartupUseCase writes; while it is unset
        // the flow emits null.
        val startup = it[PREFS_FIRST_STARTUP]

        if (startup != null) {
            return@map Date(startup)
        }

        return@map null

    }
}
