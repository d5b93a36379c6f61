/*
 * Retrofit interface that downloads the timetable CSV of one line for one day category: weekdays,
 * Saturday or Sunday. Each request sends fixed Referer and User-Agent headers and returns the raw
 * Response, so callers check the status and read the body themselves.
 */
package ro.callevo.bus.data.datasource.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface CSVDataSource {
    /**
     * For line "24" this fetches orare/csv/orar_24_lv.csv, while the _s and _d variants below
     * fetch the Saturday and Sunday files.
     */
    @GET("orare/csv/orar_{line}_lv.csv")
    @Headers(
        "Referer: https://ctpcj.ro/index.php",
        "User-Agent: Mozilla/5.0",
    )
    suspend fun getTimetableMondayFriday(
        @Path("line") line: String,
    ): Response<ResponseBody?>

    @GET("orare/csv/orar_{line}_s.csv")
    @Headers(
        "Referer: https://ctpcj.ro/index.php",
        "User-Agent: Mozilla/5.0",
    )
    suspend fun getTimetableSaturday(
        @Path("line") line: String,
    ): Response<ResponseBody?>

    @GET("orare/csv/orar_{line}_d.csv")
    @Headers(
        "Referer: https://ctpcj.ro/index.php",
        "User-Agent: Mozilla/5.0",
    )
    suspend fun getTimetableSunday(
        @Path("line") line: String,
    ): Response<ResponseBody?>
}
