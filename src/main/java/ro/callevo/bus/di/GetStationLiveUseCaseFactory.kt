/*
 * Registers a Koin factory that makes a new GetStationLiveUseCase for each injection, with
 * repository resolved by get().
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.live.GetStationLiveUseCase

val getStationLiveUseCaseFactory: Module.() -> Unit = {
    factory {
        GetStationLiveUseCase(
            repository = get()
        )
    }
}
