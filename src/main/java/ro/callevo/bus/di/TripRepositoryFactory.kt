/*
 * Builds a TripRepository for Koin from a Ktor HttpClient and a KeyValueDao taken from the scope.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.TripRepository

class TripRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both dependencies are resolved by class in constructor order, and each call returns a
        // new repository.
        return TripRepository(scope.get(HttpClient::class), scope.get(KeyValueDao::class))
    }
}
