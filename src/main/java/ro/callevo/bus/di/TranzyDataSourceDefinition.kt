/*
 * Creates the Tranzy data source as a Retrofit service from the "tranzy"-qualified Retrofit,
 * unlike the "site"-backed sources.
 */
package ro.callevo.bus.di

import org.koin.core.qualifier.named
import retrofit2.Retrofit
import ro.callevo.bus.data.datasource.api.TranzyDataSource

internal val TranzyDataSourceDefinition: KoinDefinition<TranzyDataSource> = { scope, _ ->
    val retrofit = scope.get<Retrofit>(named("tranzy"))
    retrofit.create(TranzyDataSource::class.java)
}
