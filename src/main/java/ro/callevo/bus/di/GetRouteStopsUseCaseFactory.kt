/*
 * Builds a GetRouteStopsUseCase for Koin, the only route use case here that combines three
 * repositories.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.domain.GetRouteStopsUseCase

class GetRouteStopsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The stop, trip and stop-time repositories are resolved left to right in the order the
        // constructor takes them, and a new use case is returned on each call.
        return GetRouteStopsUseCase(scope.get(StopRepository::class), scope.get(TripRepository::class), scope.get(StopTimeRepository::class))
    }
}
