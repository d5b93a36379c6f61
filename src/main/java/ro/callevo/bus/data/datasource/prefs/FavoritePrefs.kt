/*
 * DataStore preferences key named "favorites" that stores a set of strings.
 */
package ro.callevo.bus.data.datasource.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

val PREFS_FAVORITES: Preferences.Key<Set<String>> = stringSetPreferencesKey("favorites")
