/*
 * Builds a GetFavoriteRoutesUseCase for Koin from the route and favorites repositories found in
 * the scope.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.domain.GetFavoriteRoutesUseCase

class GetFavoriteRoutesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each call resolves both repositories by class and returns a new use case typed as Any,
        // so the consumer must cast it.
        return GetFavoriteRoutesUseCase(scope.get(RouteRepository::class), scope.get(FavoritesRepository::class))
    }
}
