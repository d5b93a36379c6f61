/*
 * Starts a one-time sync through WorkManager that waits for a network connection, and reports
 * whether it is running. Both classes use the unique work name SYNC_NAME, so the status flow
 * watches the same work that the start call enqueues.
 */
package ro.callevo.bus.domain.sync

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val SYNC_NAME = "sync_one_time"

class GetSyncOneTimeUseCase(private val context: Context) {

    enum class Status { RUNNING, IDLE }

    operator fun invoke(): Flow<Status> = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWorkLiveData(SYNC_NAME)
        .asFlow()
        .map { list -> if (list.any { it.state == WorkInfo.State.RUNNING }) Status.RUNNING else Status.IDLE }
}

class StartSyncOneTimeUseCase(private val context: Context) {

    operator fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(SyncOneTimeWorker::class.java)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                SYNC_NAME,
                ExistingWorkPolicy.KEEP,
                request
            )
    }
}
