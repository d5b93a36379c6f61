package ro.callevo.bus.di

import org.koin.dsl.module

/**
 * Each module only delegates; its definitions come from the matching declaration function.
 */
val dataModule = module { dataModuleDeclaration() }

val uiModule = module { uiModuleDeclaration() }
