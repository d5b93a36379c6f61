/*
 * Fetches timetable CSV text for a route on weekdays, Saturday or Sunday, and live arrivals at a
 * stop, from a base URL that a system property can override. Each request adds a Referrer header
 * built from that base. Timetable calls return empty text on any non-200 response, while arrivals
 * decode JSON into StationLiveDTO.
 */
package ro.callevo.bus.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

/**
 * Being a getter, the property is read on every request, so a later change takes effect.
 */
private val API_BASE_URL get() = System.getProperty("bus.ctp.url") ?: "https://ctpcj.ro"

private val ctpHeaders: HttpRequestBuilder.() -> Unit = {
    header(HttpHeaders.Referrer, "$API_BASE_URL/index.php/")
}

suspend fun HttpClient.getMondayFridayTimetable(routeShortName: String) =
    get("$API_BASE_URL/orare/csv/orar_${routeShortName}_lv.csv") {
        ctpHeaders(this)
    }
        .bodyAsTextOrDefault("")

suspend fun HttpClient.getSaturdayTimetable(routeShortName: String) =
    get("$API_BASE_URL/orare/csv/orar_${routeShortName}_s.csv") {
        ctpHeaders(this)
    }
        .bodyAsTextOrDefault("")

suspend fun HttpClient.getSundayTimetable(routeShortName: String) =
    get("$API_BASE_URL/orare/csv/orar_${routeShortName}_d.csv") {
        ctpHeaders(this)
    }
        .bodyAsTextOrDefault("")

/**
 * Live arrivals at one stop; not cached.
 */
suspend fun getStation(httpClient: HttpClient, id: String): List<StationLiveDTO> =
    httpClient.get("$API_BASE_URL/stations/$id/arrivals") {
        ctpHeaders(this)
    }.body<List<StationLiveDTO>>()
