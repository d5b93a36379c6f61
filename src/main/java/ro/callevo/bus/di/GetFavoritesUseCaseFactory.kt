/*
 * Registers a Koin factory that builds a new GetFavoritesUseCase on each request, with prefs
 * resolved by get().
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.favorite.GetFavoritesUseCase

val getFavoritesUseCaseFactory: Module.()-> Unit = {
    factory {
        GetFavoritesUseCase(
            prefs = get()
        )
    }
}
