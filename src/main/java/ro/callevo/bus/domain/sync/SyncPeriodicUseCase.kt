/*
 * Schedules a daily sync with WorkManager that waits for a network connection, under its own
 * unique name.
 */
package ro.callevo.bus.domain.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

private const val SYNC_NAME = "sync_periodic"

class SyncPeriodicUseCase(private val context: Context) {

    operator fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = PeriodicWorkRequest.Builder(
            SyncPeriodicWorker::class.java,
            1,
            TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                SYNC_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }
}
