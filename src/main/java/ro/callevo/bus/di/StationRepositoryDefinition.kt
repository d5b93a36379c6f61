/*
 * Builds a StationRepository from the station and station-line DAOs; LineRepository also receives
 * the station-line DAO.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.datasource.dao.StationDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.repository.StationRepository

internal val StationRepositoryDefinition: KoinDefinition<StationRepository> = { scope, _ ->
    StationRepository(
            stationDao = scope.get<StationDao>(),
            stationLineDao = scope.get<StationLineDao>()
    )
}
