/*
 * Koin factory that builds an OkHttp logging interceptor, which hands each line it logs to a
 * TimberHttpLogger.
 */
package ro.callevo.bus.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.log.TimberHttpLogger

internal object HttpLoggingInterceptorFactory : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(TimberHttpLogger()).apply {
            // BODY level logs request and response lines, headers and bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
