/*
 * Sends OkHttp's logging-interceptor output to Timber as debug logs tagged OKHTTP.
 */
package ro.callevo.bus.log

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class TimberHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OKHTTP")
        Timber.d(message)
    }
}
