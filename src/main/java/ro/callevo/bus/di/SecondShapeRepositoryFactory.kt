package ro.callevo.bus.di

import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.ShapeRepository

/**
 * Same wiring as ShapeRepositoryFactory; each call constructs a separate ShapeRepository.
 */
val SecondShapeRepositoryFactory = { scope: Scope, it: ParametersHolder ->
    val client = scope.get<HttpClient>()
    val dao = scope.get<KeyValueDao>()
    ShapeRepository(client, dao)
}
