/*
 * Koin factory that builds the OkHttpClient with 20-second connect and read timeouts and a logging
 * interceptor taken from the calling scope.
 */
package ro.callevo.bus.di

import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20.seconds.toJavaDuration())
            .readTimeout(20.seconds.toJavaDuration())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .build()
    }
}
