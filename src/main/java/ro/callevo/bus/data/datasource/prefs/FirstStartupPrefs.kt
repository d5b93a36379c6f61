/*
 * DataStore preferences key named "first_startup" that holds a single Long value.
 */
package ro.callevo.bus.data.datasource.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

val PREFS_FIRST_STARTUP: Preferences.Key<Long> = longPreferencesKey("first_startup")
