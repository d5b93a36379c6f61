/*
 * Creates the site data source as a Retrofit service from the "site"-qualified Retrofit, the same
 * qualifier the CSV source uses.
 */
package ro.callevo.bus.di

import org.koin.core.qualifier.named
import retrofit2.Retrofit
import ro.callevo.bus.data.datasource.api.SiteDataSource

internal val SiteDataSourceDefinition: KoinDefinition<SiteDataSource> = { scope, _ ->
    val retrofit = scope.get<Retrofit>(named("site"))
    retrofit.create(SiteDataSource::class.java)
}
