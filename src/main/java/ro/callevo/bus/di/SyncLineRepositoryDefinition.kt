/*
 * Builds the line sync repository on top of the site data source resolved from the Koin scope.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.datasource.api.SiteDataSource
import ro.callevo.bus.data.repository.sync.SyncLineRepository

internal val SyncLineRepositoryDefinition: KoinDefinition<SyncLineRepository> = { scope, _ ->
    SyncLineRepository(scope.get<SiteDataSource>())
}
