/*
 * Builds a GetStopUseCase for Koin from the stop repository and the favorites store.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.domain.GetStopUseCase

class GetStopUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both dependencies are resolved by class from the scope, and the new use case is returned
        // as Any.
        return GetStopUseCase(scope.get(StopRepository::class), scope.get(FavoritesRepository::class))
    }
}
