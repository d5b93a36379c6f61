/*
 * Registers a Koin factory that builds a new SyncPeriodicUseCase on each request, with context
 * resolved by get().
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.sync.SyncPeriodicUseCase

val syncPeriodicUseCaseFactory: Module.()-> Unit = {
    factory {
        SyncPeriodicUseCase(
            context = get()
        )
    }
}
