/*
 * Registers a Koin factory that creates GetStationsUseCase on every request, filling repository
 * through a get() lookup by type.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.station.GetStationsUseCase

val getStationsUseCaseFactory: Module.()-> Unit = {
    factory {
        GetStationsUseCase(
            repository = get()
        )
    }
}
