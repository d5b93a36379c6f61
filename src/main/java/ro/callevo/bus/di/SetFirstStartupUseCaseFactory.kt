/*
 * Registers a Koin factory that builds a new SetFirstStartupUseCase on each request, with prefs
 * resolved by get().
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.startup.SetFirstStartupUseCase

val setFirstStartupUseCaseFactory: Module.()-> Unit = {
    factory {
        SetFirstStartupUseCase(
            prefs = get()
        )
    }
}
