/*
 * Builds a TimetableRepository from an HttpClient and a KeyValueDao resolved by type, and ignores
 * the definition parameters Koin passes.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.TimetableRepository

val TimetableRepositoryFactory = { scope: Scope, it: ParametersHolder ->
    val client = scope.get<HttpClient>()
    val dao = scope.get<KeyValueDao>()
    TimetableRepository(client, dao)
}
