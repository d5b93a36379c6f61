// Stand-in for the transit open-data API (/v1/opendata/...: routes, vehicles, trips, shapes, stops,
// stop_times), for the site's live arrivals at one stop (/stations/{id}/arrivals) and for the site's CSV
// timetables (/orare/csv/orar_{route}_{lv|s|d}.csv): a plain HTTP server on 127.0.0.1 serving TransitData.
package ro.callevo.bus.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * start() listens on a free port and points the app's base URLs (system properties bus.tranzy.url and
 * bus.ctp.url) at it; stop() closes it and leaves the properties pointing at the closed port. While
 * [failing] is true every request gets 500.
 */
class TransitServer {
    @Volatile
    var failing = false

    private var server: HttpServer? = null

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        this.server = server
        val baseUrl = "http://127.0.0.1:${server.address.port}"
        System.setProperty("bus.tranzy.url", baseUrl)
        System.setProperty("bus.ctp.url", baseUrl)
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val headers = exchange.requestHeaders
        if (failing) return exchange.send(500, "text/plain", "failing on demand")
        if (exchange.requestMethod != "GET") return exchange.send(405, "text/plain", "GET only")

        if (path.startsWith("/v1/opendata/")) {
            // The open-data API wants a key, the agency and the origin on every call.
            if (headers.getFirst("X-API-KEY").isNullOrBlank()
                || headers.getFirst("X-Agency-Id") != "2"
                || headers.getFirst("Origin").isNullOrBlank()
            ) return exchange.send(403, "application/json", """{"message":"key, agency or origin missing"}""")
            val body = when (path.removePrefix("/v1/opendata/")) {
                "routes" -> TransitData.routesJson()
                "vehicles" -> TransitData.vehiclesJson()
                "trips" -> TransitData.tripsJson()
                "shapes" -> TransitData.shapesJson()
                "stops" -> TransitData.stopsJson()
                "stop_times" -> TransitData.stopTimesJson()
                else -> return exchange.send(404, "text/plain", "not found")
            }
            return exchange.send(200, "application/json", body.toString())
        }

        // The site answers only requests that come from its own pages.
        val fromSite = !headers.getFirst("Referer").isNullOrBlank()
        Regex("/stations/(\\d+)/arrivals").matchEntire(path)?.let { match ->
            if (!fromSite) return exchange.send(403, "text/plain", "no referrer")
            val body = TransitData.arrivalsJson(match.groupValues[1].toInt())
            return exchange.send(200, "application/json", body.toString())
        }
        Regex("/orare/csv/orar_(.+)_(lv|s|d)\\.csv").matchEntire(path)?.let { match ->
            if (!fromSite) return exchange.send(403, "text/plain", "no referrer")
            val csv = TransitData.timetableCsv(match.groupValues[1], match.groupValues[2])
                ?: return exchange.send(404, "text/plain", "not found")
            return exchange.send(200, "text/csv", csv)
        }
        exchange.send(404, "text/plain", "not found")
    }

    private fun HttpExchange.send(status: Int, contentType: String, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.set("Content-Type", "$contentType; charset=utf-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
