/*
 * Checks that AppStoreRequestReview stores a timestamp under PREFS_LAST_REVIEW_REQUEST in the
 * app's DataStore and launches a review flow only once the stored time is at least 30 days old. A
 * counting wrapper around FakeReviewManager replaces ReviewManager in Koin, so launched flows can
 * be counted.
 */
package ro.callevo.bus.review

import android.app.Activity
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner

@RunWith(AppTestRunner::class)
class ReviewPromptTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun asksAtMostEveryThirtyDays() {
        // The Play Store is not here: the library's FakeReviewManager stands in, counting the flows launched.
        val asked = AtomicInteger()
        // The module is loaded before the review object and the preferences are taken from Koin.
        // The factory's get() supplies the fake's Context.
        loadKoinModules(module {
            factory<ReviewManager> {
                val fake = FakeReviewManager(get())
                // Delegation forwards every ReviewManager call to the fake, and only
                // launchReviewFlow is overridden to add a count.
                object : ReviewManager by fake {
                    override fun launchReviewFlow(activity: Activity, info: ReviewInfo) =
                        fake.launchReviewFlow(activity, info).also { asked.incrementAndGet() }
                }
            }
        })
        val review = GlobalContext.get().get<AppStoreRequestReview>()
        val prefs = GlobalContext.get().get<DataStore<Preferences>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // It switches to the main thread, so it runs elsewhere while the main looper is idled here.
        fun request() {
            // Simply awaiting the call would not finish, because the main-thread part only runs
            // when the looper is idled in this loop. Awaiting after completion rethrows any
            // failure into the test.
            val call = CoroutineScope(Dispatchers.IO).async { review.requestReviewIfNeeded(activity) }
            while (!call.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            runBlocking { call.await() }
        }
        fun stored() = runBlocking { prefs.data.first()[PREFS_LAST_REVIEW_REQUEST] }
        fun storeDaysAgo(days: Long) = (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)).also { time ->
            runBlocking { prefs.edit { it[PREFS_LAST_REVIEW_REQUEST] = time } }
        }

        // With nothing stored yet, the first request only records a time and launches no flow.
        request()
        assertNotNull(stored())
        assertEquals(0, asked.get())

        // A time 29 days old is too recent, so it stays unchanged and still no flow is launched.
        val day29 = storeDaysAgo(29)
        request()
        assertEquals(day29, stored())
        assertEquals(0, asked.get())

        // A time 30 days old triggers one flow and is replaced by about now. Being more than 29
        // days later than day30 shows that it moved forward.
        val day30 = storeDaysAgo(30)
        request()
        assertEquals(1, asked.get())
        assertTrue(stored()!! > day30 + TimeUnit.DAYS.toMillis(29))
    }
}
