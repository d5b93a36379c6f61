/*
 * Creates a Preferences DataStore stored at the path from dataStoreFilePath, passing through an
 * optional corruption handler, migrations and coroutine scope.
 */
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.Path.Companion.toPath

/**
 * The .preferences_pb suffix is the file name ending that
 * PreferenceDataStoreFactory.createWithPath expects.
 */
const val PREFERENCES_FILE = "preferences.preferences_pb"

fun getDataStore(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    coroutineScope: CoroutineScope = CoroutineScope(
        context = Dispatchers.IO + SupervisorJob()
    ),
    migrations: List<DataMigration<Preferences>> = emptyList(),
): DataStore<Preferences> {

    return PreferenceDataStoreFactory.createWithPath(
        corruptionHandler = corruptionHandler,
        migrations = migrations,
        scope = coroutineScope,
        produceFile = {
            dataStoreFilePath().invoke().toPath()
        }
    )
}
