/*
 * Builds a GetRoutesUseCase for Koin with the route repository as its only dependency.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.domain.GetRoutesUseCase

class GetRoutesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // A missing RouteRepository definition makes the scope lookup fail here.
        return GetRoutesUseCase(scope.get(RouteRepository::class))
    }
}
