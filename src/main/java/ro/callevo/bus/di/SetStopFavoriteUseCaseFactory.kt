/*
 * Builds a SetStopFavoriteUseCase for Koin around the scope's FavoritesRepository.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.domain.SetStopFavoriteUseCase

class SetStopFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // This mirrors SetRouteFavoriteUseCaseFactory. The single dependency is resolved by class
        // on each call.
        return SetStopFavoriteUseCase(scope.get(FavoritesRepository::class))
    }
}
