/*
 * Builds the Ktor client and a helper that turns responses into text. The client decodes JSON
 * whatever content type the server sends, ignores unknown keys, times out after 30 seconds and
 * retries failures with growing delays. The timetable calls in CtpApi.kt rely on
 * bodyAsTextOrDefault to hide non-200 responses.
 */
package ro.callevo.bus.data.api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import java.nio.charset.Charset
import kotlin.text.Charsets
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.json.Json

internal fun getHttpClient() = HttpClient {
    install(ContentNegotiation) {
        json(
            json = Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            },
            contentType = ContentType.Any
        )
    }

    install(HttpTimeout) {
        socketTimeoutMillis = 30.seconds.inWholeMilliseconds
        requestTimeoutMillis = 30.seconds.inWholeMilliseconds
        connectTimeoutMillis = 30.seconds.inWholeMilliseconds
    }

    install(HttpRequestRetry) {
        exponentialDelay()
        // Retries up to twice on exceptions or 5xx statuses, so one call makes at most three
        // attempts.
        retryOnExceptionOrServerErrors(2)
    }

    install(Logging) {
        level = LogLevel.ALL
    }

    install(Logging) {
        level = LogLevel.ALL
        logger = Logger.SIMPLE
    }
}

// Returns the body text only for a 200 OK response, otherwise the given default.
internal suspend fun HttpResponse.bodyAsTextOrDefault(
    defaultText: String,
    fallbackCharset: Charset = Charsets.UTF_8,
) = when (status) {
    // Only an exact 200 yields text, so 204 or 304 also return the default.
    HttpStatusCode.OK -> bodyAsText(fallbackCharset)
    else -> defaultText
}
