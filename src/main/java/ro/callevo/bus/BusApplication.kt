/*
 * Supplies the Koin configuration to the Jetpack startup initializer and schedules a background
 * sync job when the process starts. KoinInitializer starts Koin only from a context implementing
 * KoinStartup, so this class must keep that interface for the dependency graph to exist.
 */
package ro.callevo.bus

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.koin.androidx.startup.KoinStartup
import org.koin.dsl.KoinConfiguration
import ro.callevo.bus.sync.SyncWorker
import initKoin

class BusApplication : Application(), KoinStartup {
    /**
     * Called by KoinInitializer, which passes the result to startKoin.
     */
    override fun onKoinStartup(): KoinConfiguration = initKoin(this)

    override fun onCreate() {
        super.onCreate()
        scheduleSync()
    }

    // Periodic sync every 2 days, kept if already scheduled
    private fun scheduleSync() {
        // The sync worker runs only while a network connection is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = PeriodicWorkRequest.Builder(SyncWorker::class.java, 2L, TimeUnit.DAYS)
            .addTag("SYNC")
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("SYNC", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
