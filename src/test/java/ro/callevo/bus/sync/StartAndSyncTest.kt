/*
 * Checks app start and sync. Launching MainActivity must reuse the Koin context that app start
 * created, bound to the application. It must also leave one unique "SYNC" periodic work that needs
 * a network and repeats every two days. A one-off SyncWorker run must then fill every cache key.
 */
package ro.callevo.bus.sync

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.BusApplication
import ro.callevo.bus.MainActivity
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.database.KeyValueDao.Key

@RunWith(AppTestRunner::class)
class StartAndSyncTest {
    @get:Rule
    val app = AppRule()

    private val context get() = ApplicationProvider.getApplicationContext<BusApplication>()

    @Test
    fun launchStartsKoinOnceAndSchedulesSync() {
        val koin = GlobalContext.get()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The same instance proves the activity's start did not create a second Koin context.
        assertSame(koin, GlobalContext.get())
        assertSame(context, koin.get<android.content.Context>())

        // single() fails if no work, or more than one, is registered under "SYNC".
        val sync = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SYNC").get().single()
        assertEquals(NetworkType.CONNECTED, sync.constraints.requiredNetworkType)
        assertEquals(TimeUnit.DAYS.toMillis(2), sync.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun syncWorkerFillsEveryCache() {
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java).build()
        workManager.enqueue(request)
        var state: WorkInfo.State? = null
        // Up to 300 rounds of idling the main looper and sleeping 100 ms gives the worker about 30
        // seconds. state keeps the last value read, so a timeout fails the assertion below.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            state = workManager.getWorkInfoById(request.id).get()?.state
            if (state?.isFinished == true) break
            Thread.sleep(100)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        val dao = GlobalContext.get().get<KeyValueDao>()
        // The keys are the five list caches plus the timetable keys for ids "1" to "5".
        val keys = listOf(Key.Routes, Key.Stops, Key.Trips, Key.Shapes, Key.StopTimes) + (1..5).map { Key.Timetables("$it") }
        runBlocking { keys.forEach { assertNotNull(it.key, dao.getOrNull(it.key)) } }
    }
}
