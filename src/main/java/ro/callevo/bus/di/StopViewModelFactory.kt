package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.domain.GetStopUseCase
import ro.callevo.bus.domain.GetStopVehiclesUseCase
import ro.callevo.bus.domain.SetStopFavoriteUseCase
import ro.callevo.bus.ui.stop.StopViewModel

/**
 * As in RouteViewModelFactory, stopId comes from the scope's String definition, and the
 * parameters holder is never read.
 */
val StopViewModelFactory = { scope: Scope, it: ParametersHolder ->
    val stopId = scope.get<String>()
    val getStopVehiclesUseCase = scope.get<GetStopVehiclesUseCase>()
    val getStopUseCase = scope.get<GetStopUseCase>()
    val setStopFavoriteUseCase = scope.get<SetStopFavoriteUseCase>()
    StopViewModel(stopId, getStopVehiclesUseCase, getStopUseCase, setStopFavoriteUseCase)
}
