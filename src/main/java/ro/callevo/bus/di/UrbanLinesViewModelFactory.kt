/*
 * Koin factory that builds an UrbanLinesViewModel, resolving its lines use case from the calling
 * scope by the constructor parameter's type.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.UrbanLinesViewModel

internal object UrbanLinesViewModelFactory : (Scope, ParametersHolder) -> UrbanLinesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UrbanLinesViewModel {
        return UrbanLinesViewModel(getLinesUseCase = scope.get())
    }
}
