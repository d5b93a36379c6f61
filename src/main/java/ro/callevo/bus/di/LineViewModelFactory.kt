package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.LineViewModel

internal object LineViewModelFactory : (Scope, ParametersHolder) -> LineViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LineViewModel {
        // Eight dependencies, all resolved from the scope by type; every sync and favorites use
        // case must be registered, or Koin throws here.
        return LineViewModel(
            getLine = scope.get(),
            getTimetable = scope.get(),
            getLineStations = scope.get(),
            getLastSync = scope.get(),
            getSyncOneTime = scope.get(),
            startSyncOneTime = scope.get(),
            toggleFavoritesUseCase = scope.get(),
            getFavoritesUseCase = scope.get(),
        )
    }
}
