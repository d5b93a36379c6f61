/*
 * Registers a Koin factory that creates StartSyncOneTimeUseCase on every request, with context
 * taken from the container.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.sync.StartSyncOneTimeUseCase

val startSyncOneTimeUseCaseFactory: Module.()-> Unit = {
    factory {
        StartSyncOneTimeUseCase(
            context = get()
        )
    }
}
