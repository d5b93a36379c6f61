/*
 * Koin factory that builds Retrofit on top of the scope's OkHttpClient.
 */
package ro.callevo.bus.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitFactory : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://ctpcj.ro/")
            .client(scope.get<OkHttpClient>())
            .build()
    }
}
