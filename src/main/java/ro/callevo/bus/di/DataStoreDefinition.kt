/*
 * Supplies a Preferences DataStore whose backing file comes from PreferencesFileProvider, which
 * resolves it from the Koin scope.
 */
package ro.callevo.bus.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

internal val DataStoreDefinition: KoinDefinition<DataStore<Preferences>> = { scope, _ ->
    PreferenceDataStoreFactory.create(produceFile = PreferencesFileProvider(scope))
}
