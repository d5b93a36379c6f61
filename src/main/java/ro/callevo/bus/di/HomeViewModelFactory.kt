/*
 * Builds HomeViewModel from the route list and stop list use cases, each resolved by type from the
 * Koin scope; the parameters holder is never read.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.domain.GetRoutesUseCase
import ro.callevo.bus.domain.GetStopsUseCase
import ro.callevo.bus.ui.home.HomeViewModel

val HomeViewModelFactory = { scope: Scope, it: ParametersHolder ->
    val getRoutesUseCase = scope.get<GetRoutesUseCase>()
    val getStopsUseCase = scope.get<GetStopsUseCase>()
    HomeViewModel(getRoutesUseCase, getStopsUseCase)
}
