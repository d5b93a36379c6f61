/*
 * Builds a GetRouteShapesUseCase for Koin from the shape and trip repositories held in the scope.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.domain.GetRouteShapesUseCase

class GetRouteShapesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // ShapeRepository is resolved before TripRepository, matching the use case constructor.
        // The result is returned as Any.
        return GetRouteShapesUseCase(scope.get(ShapeRepository::class), scope.get(TripRepository::class))
    }
}
