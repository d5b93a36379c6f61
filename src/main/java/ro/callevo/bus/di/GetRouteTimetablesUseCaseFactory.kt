/*
 * Builds a GetRouteTimetablesUseCase for Koin from the route and timetable repositories.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.TimetableRepository
import ro.callevo.bus.domain.GetRouteTimetablesUseCase

class GetRouteTimetablesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // This uses the same two dependencies as GetRouteNextTimetablesUseCaseFactory, each
        // resolved by class from the scope.
        return GetRouteTimetablesUseCase(scope.get(RouteRepository::class), scope.get(TimetableRepository::class))
    }
}
