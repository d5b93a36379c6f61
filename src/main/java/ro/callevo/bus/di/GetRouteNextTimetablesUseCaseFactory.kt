/*
 * Builds a GetRouteNextTimetablesUseCase for Koin by pairing the route repository with the
 * timetable repository.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.TimetableRepository
import ro.callevo.bus.domain.GetRouteNextTimetablesUseCase

class GetRouteNextTimetablesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both repositories come from the calling scope, and Koin's get fails if either type has
        // no definition there.
        return GetRouteNextTimetablesUseCase(scope.get(RouteRepository::class), scope.get(TimetableRepository::class))
    }
}
