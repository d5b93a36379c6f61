/*
 * Builds the station sync repository on the Tranzy data source, the same source LiveRepository
 * reads from.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.datasource.api.TranzyDataSource
import ro.callevo.bus.data.repository.sync.SyncStationsRepository

internal val SyncStationsRepositoryDefinition: KoinDefinition<SyncStationsRepository> =
        { scope, _ ->
            SyncStationsRepository(scope.get<TranzyDataSource>())
        }
