/*
 * Registers a Koin factory that creates a new ToggleFavoritesUseCase on every request, with prefs
 * resolved from the container.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.favorite.ToggleFavoritesUseCase

val toggleFavoritesUseCaseFactory: Module.()-> Unit = {
    factory {
        ToggleFavoritesUseCase(
            prefs = get()
        )
    }
}
