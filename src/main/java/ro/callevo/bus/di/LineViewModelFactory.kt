/*
 * Koin factory that builds a LineViewModel, resolving all eight of its use-case dependencies from
 * the calling scope by each constructor parameter's type; if any one has no definition in the
 * graph, creation fails.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.LineViewModel

internal object LineViewModelFactory : (Scope, ParametersHolder) -> LineViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LineViewModel {
        return LineViewModel(
            getLineUseCase = scope.get(),
            getTimetableUseCase = scope.get(),
            getLineStationsUseCase = scope.get(),
            getLastSyncUseCase = scope.get(),
            getSyncOneTimeUseCase = scope.get(),
            startSyncOneTimeUseCase = scope.get(),
            toggleFavoritesUseCase = scope.get(),
            getFavoritesUseCase = scope.get(),
        )
    }
}
