/*
 * Retrofit interface that fetches the urban and metropolitan line-listing pages as raw bodies,
 * with fixed headers, and a non-2xx status throws HttpException.
 */
package ro.callevo.bus.data.datasource.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers

interface SiteDataSource {
    @GET("index.php/ro/orare-linii/linii-urbane")
    @Headers(
        "Referer: https://ctpcj.ro/index.php",
        "User-Agent: Mozilla/5.0",
    )
    suspend fun getUrban(): ResponseBody

    @GET("index.php/ro/orare-linii/linii-metropolitane")
    @Headers(
        "Referer: https://ctpcj.ro/index.php",
        "User-Agent: Mozilla/5.0",
    )
    suspend fun getMetropolitan(): ResponseBody
}
