/*
 * Registers a Koin factory that creates a new GetLastSyncUseCase for every injection, taking prefs
 * from the container.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.sync.GetLastSyncUseCase

val getLastSyncUseCaseFactory: Module.()-> Unit = {
    factory {
        GetLastSyncUseCase(
            prefs = get()
        )
    }
}
