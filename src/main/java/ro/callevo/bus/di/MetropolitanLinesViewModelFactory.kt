/*
 * Koin factory that builds a MetropolitanLinesViewModel, resolving its lines use case from the
 * calling scope by the constructor parameter's type.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.ui.viewmodel.MetropolitanLinesViewModel

internal object MetropolitanLinesViewModelFactory :
    (Scope, ParametersHolder) -> MetropolitanLinesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MetropolitanLinesViewModel {
        return MetropolitanLinesViewModel(getLinesUseCase = scope.get())
    }
}
