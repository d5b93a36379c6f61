/*
 * Builds a StopTimeRepository from the scope's HttpClient and KeyValueDao, the same two
 * dependencies the shape and timetable repository factories use.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.StopTimeRepository

val StopTimeRepositoryFactory = { scope: Scope, it: ParametersHolder ->
    val client = scope.get<HttpClient>()
    val dao = scope.get<KeyValueDao>()
    StopTimeRepository(client, dao)
}
