package ro.callevo.bus.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * A client that answers each request with the JSON given for the last segment of its path ("routes", "vehicles",
 * "arrivals", ...), decoded as the app's client decodes it; for rows the stub server's data set lacks.
 */
fun mockApi(vararg bodies: Pair<String, String>) = HttpClient(MockEngine { request ->
    bodies.toMap()[request.url.encodedPath.substringAfterLast('/')]?.let { respond(it, headers = headersOf(HttpHeaders.ContentType, "application/json")) }
        ?: respondError(HttpStatusCode.NotFound)
}) {
    install(ContentNegotiation) { json(Json { isLenient = true; ignoreUnknownKeys = true }, ContentType.Any) }
}
