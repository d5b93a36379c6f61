/*
 * Runs one sync as a WorkManager coroutine job, turning SyncRepository's boolean outcome into
 * success or failure.
 */
package ro.callevo.bus.domain.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ro.callevo.bus.data.repository.sync.SyncRepository

class SyncOneTimeWorker(
    context: Context,
    params: WorkerParameters,
    private val syncRepository: SyncRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val result = syncRepository()

        // This returns failure, not retry, so a false result ends this run.
        return if (result) Result.success() else Result.failure()
    }
}
