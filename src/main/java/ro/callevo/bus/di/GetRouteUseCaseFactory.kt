/*
 * Builds a GetRouteUseCase for Koin by joining route data with the favorites store.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.domain.GetRouteUseCase

class GetRouteUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // RouteRepository and FavoritesRepository are resolved by class, and the new use case is
        // returned as Any.
        return GetRouteUseCase(scope.get(RouteRepository::class), scope.get(FavoritesRepository::class))
    }
}
