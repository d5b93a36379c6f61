/*
 * Koin factory that builds a StationViewModel, resolving each of its four use-case dependencies
 * from the calling scope by the type of the constructor parameter it fills.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.StationViewModel

internal object StationViewModelFactory : (Scope, ParametersHolder) -> StationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StationViewModel {
        return StationViewModel(
            getStationUseCase = scope.get(),
            getStationsUseCase = scope.get(),
            getStationLinesUseCase = scope.get(),
            getStationLiveUseCase = scope.get(),
        )
    }
}
