/*
 * Builds a GetStopVehiclesUseCase from three repositories that Koin resolves by type from the
 * scope. FavoritesViewModelFactory and StopViewModelFactory both request the result.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.VehicleRepository
import ro.callevo.bus.domain.GetStopVehiclesUseCase

/**
 * The parameters are ignored, and the repositories are passed in the use case's constructor order.
 */
val GetStopVehiclesUseCaseFactory = { scope: Scope, it: ParametersHolder ->
    val vehicleRepository = scope.get<VehicleRepository>()
    val routeRepository = scope.get<RouteRepository>()
    val stopRepository = scope.get<StopRepository>()
    GetStopVehiclesUseCase(vehicleRepository, routeRepository, stopRepository)
}
