/*
 * Builds a GetStopsUseCase for Koin with the stop repository as its only dependency.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.domain.GetStopsUseCase

class GetStopsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each call resolves StopRepository from the scope and wraps it in a new use case.
        return GetStopsUseCase(scope.get(StopRepository::class))
    }
}
