/*
 * Builds a VehicleRepository from the HttpClient alone. Unlike the other repository factories
 * here, it resolves no KeyValueDao.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.repository.VehicleRepository

val VehicleRepositoryFactory = { scope: Scope, it: ParametersHolder ->
    val client = scope.get<HttpClient>()
    VehicleRepository(client)
}
