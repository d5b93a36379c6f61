/*
 * Fetches transit data from a remote open-data API through suspend extension functions on a Ktor
 * HttpClient. Each call joins the shared base URL with its path, applies one shared header block,
 * and deserializes the response body into a typed list of DTOs.
 */
package ro.callevo.bus.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

/**
 * A getter, so the system property is reread on every request; when it is unset, the fixed default
 * host is used.
 */
private val API_BASE_URL get() = System.getProperty("bus.tranzy.url") ?: "https://api.tranzy.ai" // Default base URL for your API

// Helper function for common Tranzy headers
private val tranzyHeaders: HttpRequestBuilder.() -> Unit = {
    header("X-API-KEY", "YOUR_API_KEY")
    header("X-Agency-Id", "2")
    header(HttpHeaders.Origin, "https://apps.tranzy.ai")
}

// Extension functions on HttpClient for each API endpoint

suspend fun HttpClient.getRoutes(): List<RouteDTO> =
    get("$API_BASE_URL/v1/opendata/routes") {
        // Invokes the header lambda with this request builder as its receiver, so every endpoint
        // sends identical headers.
        tranzyHeaders()
    }.body<List<RouteDTO>>()

/**
 * No query parameters are sent, so each endpoint asks for its whole collection in one response.
 */
suspend fun HttpClient.getVehicles(): List<VehicleDTO> =
    get("$API_BASE_URL/v1/opendata/vehicles") {
        tranzyHeaders()
    }.body<List<VehicleDTO>>()

suspend fun HttpClient.getTrips(): List<TripDTO> =
    get("$API_BASE_URL/v1/opendata/trips") {
        tranzyHeaders()
    }.body<List<TripDTO>>()

suspend fun HttpClient.getShapes(): List<ShapeDTO> =
    get("$API_BASE_URL/v1/opendata/shapes") {
        tranzyHeaders()
    }.body<List<ShapeDTO>>()

suspend fun HttpClient.getStops(): List<StopDTO> =
    get("$API_BASE_URL/v1/opendata/stops") {
        tranzyHeaders()
    }.body<List<StopDTO>>()

suspend fun HttpClient.getStopTimes(): List<StopTimeDTO> =
    get("$API_BASE_URL/v1/opendata/stop_times") {
        tranzyHeaders()
    }.body<List<StopTimeDTO>>()
