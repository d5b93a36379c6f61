@file:JvmName("AppStoreRequestReviewKt")

package ro.callevo.bus.review

import android.app.Activity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.google.android.play.core.review.ReviewManager
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class AppStoreRequestReview(
    private val prefs: DataStore<Preferences>,
    private val reviewManager: ReviewManager
) {
    // Request a minimum of 30 days between review requests
    private val reviewRequestThreshold = 30.toDuration(DurationUnit.DAYS)

    suspend fun requestReviewIfNeeded(activity: Activity) {
        // Check if we should request the review
        if (!shouldRequestReview())
            return

        // If some conditions are met, request for the review.
        requestReview(activity)
    }

    private suspend fun shouldRequestReview(): Boolean {
        // No date stored yet: record the current time and don't prompt.
        if (getLastReviewRequestDate() == null) {
            // The first check only records the time, so the earliest prompt comes 30 days after
            // the first call.
            saveLastReviewRequestDate()
            return false
        }
        // Exactly 30 days counts as enough, e.g. a request on day 0 allows another from day 30.
        return getLastReviewRequestDate()?.let { lastSubmissionDate ->
            return Clock.System.now() - lastSubmissionDate >= reviewRequestThreshold
        } ?: false
    }

    private suspend fun requestReview(activity: Activity) {
        withContext(Dispatchers.Main) {
            // Launch the in app review flow.
            // Note that this flow might not actually show the review.
            val reviewInfo = runCatching {
                // A failed request leaves only the withContext block, so the date below is still
                // saved and the next attempt waits 30 days again.
                reviewManager.requestReviewFlow().await()
            }.getOrNull() ?: return@withContext
            reviewManager.launchReviewFlow(activity, reviewInfo)
                .await() // Suspend and wait for review completion
        }
        // Save the last date the review was requested.
        saveLastReviewRequestDate()
    }

    private suspend fun saveLastReviewRequestDate() {
        // Store the current time as the last review request date.
        prefs.edit {
            // Stored as epoch milliseconds; getLastReviewRequestDate turns the same Long back into
            // an Instant.
            it[PREFS_LAST_REVIEW_REQUEST] = Clock.System.now().toEpochMilliseconds()
        }
    }

    private suspend fun getLastReviewRequestDate(): Instant? {
        return prefs.data.map {
            it[PREFS_LAST_REVIEW_REQUEST]?.let { epochTime ->
                Instant.fromEpochMilliseconds(epochTime)
            }
        }.firstOrNull()
    }
}

/**
 * Renaming this key drops stored dates and restarts the wait.
 */
val PREFS_LAST_REVIEW_REQUEST: Preferences.Key<Long> = longPreferencesKey("lastReviewRequestDate")
