/*
 * Koin factory that builds a GetFirstStartupUseCase, resolving its prefs dependency from the
 * calling scope by the constructor parameter's type.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.domain.startup.GetFirstStartupUseCase

internal object GetFirstStartupUseCaseFactory : (Scope, ParametersHolder) -> GetFirstStartupUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFirstStartupUseCase {
        return GetFirstStartupUseCase(prefs = scope.get())
    }
}
