/*
 * Registers a Koin factory that builds GetLineStationsUseCase on each request, with its repository
 * resolved by type through get().
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.line.GetLineStationsUseCase

val getLineStationsUseCaseFactory: Module.()-> Unit = {
    factory {
        GetLineStationsUseCase(
            repository = get()
        )
    }
}
