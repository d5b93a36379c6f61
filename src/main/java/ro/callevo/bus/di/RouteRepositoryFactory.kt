/*
 * Builds a RouteRepository for Koin from a Ktor HttpClient and a KeyValueDao taken from the scope.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.RouteRepository

class RouteRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any {
        // The HTTP client and DAO must both be registered, otherwise the scope lookup fails before
        // construction.
        return RouteRepository(scope.get(HttpClient::class), scope.get(KeyValueDao::class))
    }
}
