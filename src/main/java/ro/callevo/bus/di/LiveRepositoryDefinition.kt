/*
 * Builds a LiveRepository from the LineRepository and the Tranzy data source, so both must be
 * resolvable in the same Koin scope.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.datasource.api.TranzyDataSource
import ro.callevo.bus.data.repository.LineRepository
import ro.callevo.bus.data.repository.LiveRepository

internal val LiveRepositoryDefinition: KoinDefinition<LiveRepository> = { scope, _ ->
    LiveRepository(
            lineRepository = scope.get<LineRepository>(),
            api = scope.get<TranzyDataSource>()
    )
}
