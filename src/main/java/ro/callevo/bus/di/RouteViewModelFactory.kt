/*
 * Builds RouteViewModel from a route id and six route use cases, all resolved by type from the
 * Koin scope. The route id comes from the scope's String definition rather than from a definition
 * parameter, so the holder passed in goes unread.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.domain.GetRouteShapesUseCase
import ro.callevo.bus.domain.GetRouteStopsUseCase
import ro.callevo.bus.domain.GetRouteTimetablesUseCase
import ro.callevo.bus.domain.GetRouteUseCase
import ro.callevo.bus.domain.GetRouteVehiclesUseCase
import ro.callevo.bus.domain.SetRouteFavoriteUseCase
import ro.callevo.bus.ui.route.RouteViewModel

/**
 * Arguments follow RouteViewModel's constructor order, with the id first. This factory and
 * StopViewModelFactory both ask the scope for a String, so within one scope they read the same
 * definition.
 */
val RouteViewModelFactory = { scope: Scope, it: ParametersHolder ->
    val routeId = scope.get<String>()
    val getRouteUseCase = scope.get<GetRouteUseCase>()
    val getRouteStopsUseCase = scope.get<GetRouteStopsUseCase>()
    val getRouteVehiclesUseCase = scope.get<GetRouteVehiclesUseCase>()
    val getRouteShapesUseCase = scope.get<GetRouteShapesUseCase>()
    val getRouteTimetablesUseCase = scope.get<GetRouteTimetablesUseCase>()
    val setRouteFavoriteUseCase = scope.get<SetRouteFavoriteUseCase>()
    RouteViewModel(routeId, getRouteUseCase, getRouteStopsUseCase, getRouteVehiclesUseCase, getRouteShapesUseCase, getRouteTimetablesUseCase, setRouteFavoriteUseCase)
}
