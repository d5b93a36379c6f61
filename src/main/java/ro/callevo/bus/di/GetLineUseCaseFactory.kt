/*
 * Registers a Koin factory that creates a new GetLineUseCase each time it is requested, resolving
 * repository from the container.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.line.GetLineUseCase

val getLineUseCaseFactory: Module.()-> Unit = {
    factory {
        GetLineUseCase(
            repository = get()
        )
    }
}
