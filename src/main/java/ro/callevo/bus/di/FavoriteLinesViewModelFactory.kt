/*
 * Koin factory that builds a FavoriteLinesViewModel from three use cases, each resolved from the
 * calling scope by the type of the constructor parameter it fills.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.FavoriteLinesViewModel

internal object FavoriteLinesViewModelFactory :
    (Scope, ParametersHolder) -> FavoriteLinesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteLinesViewModel {
        return FavoriteLinesViewModel(
            getLinesUseCase = scope.get(),
            getFavoritesUseCase = scope.get(),
            getTimetableUseCase = scope.get(),
        )
    }
}
