/*
 * Runs a repository sync as a WorkManager coroutine job and turns its boolean result into the
 * job's outcome.
 */
package ro.callevo.bus.domain.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ro.callevo.bus.data.repository.sync.SyncRepository

class SyncPeriodicWorker constructor(
    context: Context,
    params: WorkerParameters,
    private val syncRepository: SyncRepository
) : CoroutineWorker(
    context,
    params
) {

    override suspend fun doWork(): ListenableWorker.Result {
        return when (syncRepository()) {
            true -> ListenableWorker.Result.success()
            // A false result asks WorkManager to run the job again later.
            false -> ListenableWorker.Result.retry()
        }
    }
}
