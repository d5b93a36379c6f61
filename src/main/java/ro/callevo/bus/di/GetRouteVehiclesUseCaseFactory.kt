/*
 * Builds a GetRouteVehiclesUseCase for Koin from the vehicle and trip repositories in the scope.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.data.repository.VehicleRepository
import ro.callevo.bus.domain.GetRouteVehiclesUseCase

class GetRouteVehiclesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // VehicleRepository is resolved first and TripRepository second, matching the constructor.
        // Each call returns a fresh instance.
        return GetRouteVehiclesUseCase(scope.get(VehicleRepository::class), scope.get(TripRepository::class))
    }
}
