/*
 * Builds a LineRepository from the line DAO and the station-line DAO, both resolved from the same
 * Koin scope.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.datasource.dao.LineDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.repository.LineRepository

internal val LineRepositoryDefinition: KoinDefinition<LineRepository> = { scope, _ ->
    LineRepository(
            lineDao = scope.get<LineDao>(),
            stationLineDao = scope.get<StationLineDao>()
    )
}
