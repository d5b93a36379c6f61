package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.domain.GetFavoriteRoutesUseCase
import ro.callevo.bus.domain.GetFavoriteStopsUseCase
import ro.callevo.bus.domain.GetRouteNextTimetablesUseCase
import ro.callevo.bus.domain.GetStopVehiclesUseCase
import ro.callevo.bus.ui.favorites.FavoritesViewModel

/**
 * Four use cases are resolved by type and passed in constructor order. GetStopVehiclesUseCase is
 * also resolved by StopViewModelFactory, so both view models depend on its definition.
 */
val FavoritesViewModelFactory = { scope: Scope, it: ParametersHolder ->
    val getFavoriteRoutesUseCase = scope.get<GetFavoriteRoutesUseCase>()
    val getFavoriteStopsUseCase = scope.get<GetFavoriteStopsUseCase>()
    val getRouteNextTimetablesUseCase = scope.get<GetRouteNextTimetablesUseCase>()
    val getStopVehiclesUseCase = scope.get<GetStopVehiclesUseCase>()
    FavoritesViewModel(getFavoriteRoutesUseCase, getFavoriteStopsUseCase, getRouteNextTimetablesUseCase, getStopVehiclesUseCase)
}
