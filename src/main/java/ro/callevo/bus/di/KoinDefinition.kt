package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The shape of the definitions in this package: built from a scope, with the injection parameters.
 */
internal typealias KoinDefinition<T> = (Scope, ParametersHolder) -> T
