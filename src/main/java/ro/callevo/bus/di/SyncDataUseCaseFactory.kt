/*
 * Builds a SyncDataUseCase for Koin, the widest dependency set in these factories: route, stop,
 * timetable, shape, trip and stop-time repositories.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TimetableRepository
import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.domain.SyncDataUseCase

class SyncDataUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The six repositories are resolved left to right in the exact order the SyncDataUseCase
        // constructor takes them. If any one lacks a definition in the scope, the lookup fails and
        // no use case is built.
        return SyncDataUseCase(scope.get(RouteRepository::class), scope.get(StopRepository::class), scope.get(TimetableRepository::class), scope.get(ShapeRepository::class), scope.get(TripRepository::class), scope.get(StopTimeRepository::class))
    }
}
