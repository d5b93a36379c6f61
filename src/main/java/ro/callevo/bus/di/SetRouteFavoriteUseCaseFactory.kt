/*
 * Builds a SetRouteFavoriteUseCase for Koin around the scope's FavoritesRepository.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.domain.SetRouteFavoriteUseCase

class SetRouteFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Only FavoritesRepository is resolved, and each call returns a new use case typed as Any.
        return SetRouteFavoriteUseCase(scope.get(FavoritesRepository::class))
    }
}
