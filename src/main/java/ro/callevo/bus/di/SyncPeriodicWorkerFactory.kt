/*
 * Registers SyncPeriodicWorker through Koin's WorkManager integration, so that WorkManager-created
 * instances receive syncRepository from the container.
 */
package ro.callevo.bus.di

import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import ro.callevo.bus.domain.sync.SyncPeriodicWorker

val syncPeriodicWorkerFactory: Module.()-> Unit = {
    worker {
        SyncPeriodicWorker(
            context = get(),
            params = get(),
            syncRepository = get()
        )
    }
}
