/*
 * Assembles the SyncRepository from three sync repositories, each built on a different remote data
 * source, together with four DAOs and the preferences DataStore, all resolved from one Koin scope.
 */
package ro.callevo.bus.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import ro.callevo.bus.data.datasource.dao.LineDao
import ro.callevo.bus.data.datasource.dao.StationDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.datasource.dao.TimetableDao
import ro.callevo.bus.data.repository.sync.SyncLineRepository
import ro.callevo.bus.data.repository.sync.SyncRepository
import ro.callevo.bus.data.repository.sync.SyncStationsRepository
import ro.callevo.bus.data.repository.sync.SyncTimetableRepository

/**
 * Through the definitions in this package, resolving this pulls in the "site"-qualified Retrofit
 * for lines and timetables and the "tranzy"-qualified Retrofit for stations, alongside the DAOs
 * and the preferences file.
 */
internal val SyncRepositoryDefinition: KoinDefinition<SyncRepository> = { scope, _ ->
    SyncRepository(
            syncLineRepository = scope.get<SyncLineRepository>(),
            syncTimetableRepository = scope.get<SyncTimetableRepository>(),
            syncStationsRepository = scope.get<SyncStationsRepository>(),
            lineDao = scope.get<LineDao>(),
            timetableDao = scope.get<TimetableDao>(),
            stationDao = scope.get<StationDao>(),
            stationLineDao = scope.get<StationLineDao>(),
            prefs = scope.get<DataStore<Preferences>>()
    )
}
