/*
 * Registers a Koin factory that builds GetStationLineUseCase on each request, with its repository
 * supplied by a get() type lookup.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.station.GetStationLineUseCase

val getStationLineUseCaseFactory: Module.()-> Unit = {
    factory {
        GetStationLineUseCase(
            repository = get()
        )
    }
}
