/*
 * Runs the data sync use case as a WorkManager coroutine job and turns its Boolean outcome into a
 * work result.
 */
package ro.callevo.bus.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ro.callevo.bus.domain.SyncDataUseCase

class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncDataUseCase: SyncDataUseCase,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A false outcome yields retry, so WorkManager reschedules this work under its backoff
        // policy.
        return if (syncDataUseCase()) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
