/*
 * Builds the timetable sync repository on the CSV data source resolved from the Koin scope.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.datasource.api.CSVDataSource
import ro.callevo.bus.data.repository.sync.SyncTimetableRepository

internal val SyncTimetableRepositoryDefinition: KoinDefinition<SyncTimetableRepository> = { scope, _
    ->
    SyncTimetableRepository(scope.get<CSVDataSource>())
}
