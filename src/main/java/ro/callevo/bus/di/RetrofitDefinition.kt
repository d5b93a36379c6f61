/*
 * Builds a Retrofit instance that sends requests through the scope's OkHttpClient, converts bodies
 * with Moshi and resolves relative endpoint paths against one fixed base URL.
 */
package ro.callevo.bus.di

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal val RetrofitDefinition: KoinDefinition<Retrofit> = { scope, _ ->
    val okHttpClient = scope.get<OkHttpClient>()
    Retrofit.Builder()
            .baseUrl("https://roclj.tranzy.wink.ro/")
            .addConverterFactory(MoshiConverterFactory.create())
            .client(okHttpClient)
            .build()
}
