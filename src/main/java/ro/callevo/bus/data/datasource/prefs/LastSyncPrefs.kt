/*
 * DataStore preferences key named "last_sync" that holds a single Long value.
 */
package ro.callevo.bus.data.datasource.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

val PREFS_LAST_SYNC: Preferences.Key<Long> = longPreferencesKey("last_sync")
