/*
 * Registers a Koin factory that builds a new GetStationUseCase on each request, with its
 * repository resolved from the container.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.station.GetStationUseCase

val getStationUseCaseFactory: Module.() -> Unit = {
    factory {
        GetStationUseCase(
            repository = get()
        )
    }
}
