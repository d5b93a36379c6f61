@file:JvmName("AppStoreRequestReviewKt")

package ro.callevo.bus.review

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Renaming this key drops stored dates and restarts the wait.
 */
val PREFS_LAST_REVIEW_REQUEST: Preferences.Key<Long> = longPreferencesKey("lastReviewRequestDate")
