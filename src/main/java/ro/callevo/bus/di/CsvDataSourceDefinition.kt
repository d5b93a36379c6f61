/*
 * Builds the CSV data source as a Retrofit service from the Retrofit instance with the "site"
 * qualifier.
 */
package ro.callevo.bus.di

import org.koin.core.qualifier.named
import retrofit2.Retrofit
import ro.callevo.bus.data.datasource.api.CSVDataSource

internal val CsvDataSourceDefinition: KoinDefinition<CSVDataSource> = { scope, _ ->
    val retrofit = scope.get<Retrofit>(named("site"))
    retrofit.create(CSVDataSource::class.java)
}
