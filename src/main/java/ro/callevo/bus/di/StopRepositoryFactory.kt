/*
 * Builds a StopRepository for Koin from a Ktor HttpClient and a KeyValueDao taken from the scope.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.StopRepository

class StopRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The arguments are resolved in constructor order, client first and DAO second, and the
        // new repository is returned as Any.
        return StopRepository(scope.get(HttpClient::class), scope.get(KeyValueDao::class))
    }
}
