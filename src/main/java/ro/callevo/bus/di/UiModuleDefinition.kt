/*
 * Koin module-configuration function object that takes the Module as its only argument.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module

internal object UiModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
    }
}
