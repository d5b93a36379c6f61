package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.domain.GetRouteShapesUseCase
import ro.callevo.bus.domain.GetRouteStopsUseCase
import ro.callevo.bus.domain.GetRouteVehiclesUseCase
import ro.callevo.bus.domain.GetRoutesUseCase
import ro.callevo.bus.ui.live.LiveViewModel

/**
 * Unlike RouteViewModelFactory, no route id is injected here. LiveViewModel gets the route use
 * cases plus GetRoutesUseCase, and nothing comes from the parameters.
 */
val LiveViewModelFactory = { scope: Scope, it: ParametersHolder ->
    val getRouteStopsUseCase = scope.get<GetRouteStopsUseCase>()
    val getRouteVehiclesUseCase = scope.get<GetRouteVehiclesUseCase>()
    val getRouteShapesUseCase = scope.get<GetRouteShapesUseCase>()
    val getRoutesUseCase = scope.get<GetRoutesUseCase>()
    LiveViewModel(getRouteStopsUseCase, getRouteVehiclesUseCase, getRouteShapesUseCase, getRoutesUseCase)
}
