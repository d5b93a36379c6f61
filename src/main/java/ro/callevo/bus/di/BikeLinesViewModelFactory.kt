/*
 * Koin factory that builds a BikeLinesViewModel, resolving its lines use case from the calling
 * scope by the constructor parameter's type.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.BikeLinesViewModel

internal object BikeLinesViewModelFactory : (Scope, ParametersHolder) -> BikeLinesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BikeLinesViewModel {
        return BikeLinesViewModel(getLinesUseCase = scope.get())
    }
}
