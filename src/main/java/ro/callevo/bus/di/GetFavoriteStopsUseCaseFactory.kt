/*
 * Builds a GetFavoriteStopsUseCase for Koin from the stop and favorites repositories found in the
 * scope.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.domain.GetFavoriteStopsUseCase

class GetFavoriteStopsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The arguments follow the constructor's order: StopRepository first, then
        // FavoritesRepository. Each call returns a new instance.
        return GetFavoriteStopsUseCase(scope.get(StopRepository::class), scope.get(FavoritesRepository::class))
    }
}
