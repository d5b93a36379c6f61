/*
 * Registers a Koin factory that builds a new GetSyncOneTimeUseCase on each request, with context
 * resolved from the container.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.sync.GetSyncOneTimeUseCase

val getSyncOneTimeUseCaseFactory: Module.()-> Unit = {
    factory {
        GetSyncOneTimeUseCase(
            context = get()
        )
    }
}
