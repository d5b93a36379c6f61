/*
 * Registers SyncOneTimeWorker through Koin's WorkManager integration so that it is built with an
 * injected syncRepository.
 */
package ro.callevo.bus.di

import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import ro.callevo.bus.domain.sync.SyncOneTimeWorker

val syncOneTimeWorkerFactory: Module.()-> Unit = {
    worker {
        SyncOneTimeWorker(
            context = get(),
            params = get(),
            syncRepository = get()
        )
    }
}
