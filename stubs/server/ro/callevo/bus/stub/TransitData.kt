// Stand-in for the data behind the transit open-data API (routes, stops, trips, shapes, stop times,
// vehicles), the site's live arrivals at one stop and the site's CSV timetables: a small data set of
// its own, from which every answer is worked out.
package ro.callevo.bus.stub

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class StubStop(val id: Int, val name: String, val lat: Double, val lon: Double)

/**
 * [stopIds] in direction 0; direction 1 runs them backwards. Runs leave the first stop of direction d at
 * first[d] + k * headway (minutes of the day), k < runs; at the weekend the headway doubles and the runs
 * halve, unless there is no weekend service at all.
 */
class StubRoute(
    val id: Int, val shortName: String, val longName: String, val type: Int,
    val stopIds: List<Int>, val minutesBetweenStops: Int,
    val first: List<Int>, val headway: Int, val runs: Int, val weekendService: Boolean = true,
)

/** A vehicle at [position] along its trip's stops (1.5 = half way between the second and third stop). */
class StubVehicle(
    val id: Int, val routeId: Int?, val tripId: String?, val position: Double, val speed: Int,
    val bike: Boolean, val wheelchair: Boolean,
)

class StubTrip(val route: StubRoute, val direction: Int) {
    val id = "${route.id}_$direction"
    val shapeId = "shape_$id"
    val stopIds = if (direction == 0) route.stopIds else route.stopIds.reversed()
}

object TransitData {
    val stops = listOf(
        StubStop(1, "Gara", 46.7840, 23.5870),
        StubStop(2, "Piata Centrala", 46.7700, 23.5900),
        StubStop(3, "Universitate", 46.7670, 23.5920),
        StubStop(4, "Spitalul Judetean", 46.7630, 23.5800),
        StubStop(5, "Parc Nord", 46.7900, 23.6000),
        StubStop(6, "Cartier Sud", 46.7500, 23.5950),
        StubStop(7, "Stadion", 46.7680, 23.5720),
        StubStop(8, "Aeroport", 46.7830, 23.6860),
        StubStop(9, "Comuna Vest", 46.7600, 23.5000),
        StubStop(10, "Liceul Teoretic", 46.7650, 23.6000),
    )

    val routes = listOf(
        StubRoute(1, "45", "Gara - Cartier Sud", 3, listOf(1, 2, 3, 6), 4, listOf(5 * 60, 5 * 60 + 20), 10, 108),
        StubRoute(2, "M11", "Piata Centrala - Comuna Vest", 3, listOf(2, 7, 9), 8, listOf(5 * 60 + 30, 6 * 60), 30, 34),
        StubRoute(3, "24B", "Parc Nord - Spitalul Judetean", 11, listOf(5, 2, 4), 5, listOf(5 * 60 + 15, 5 * 60 + 30), 15, 70),
        StubRoute(4, "TE1", "Cartier Sud - Liceul Teoretic", 3, listOf(6, 3, 10), 6, listOf(7 * 60 + 15, 13 * 60 + 10), 0, 1, weekendService = false),
        StubRoute(5, "A1E", "Gara - Aeroport", 3, listOf(1, 2, 8), 10, listOf(4 * 60 + 30, 5 * 60 + 15), 60, 19),
    )

    val trips = routes.flatMap { listOf(StubTrip(it, 0), StubTrip(it, 1)) }

    val vehicles = listOf(
        StubVehicle(101, 1, "1_0", 0.5, 32, bike = true, wheelchair = true),
        StubVehicle(102, 1, "1_1", 1.0, 0, bike = false, wheelchair = true),
        StubVehicle(201, 3, "3_0", 0.0, 0, bike = true, wheelchair = false),
        StubVehicle(202, 3, "3_1", 1.5, 28, bike = false, wheelchair = false),
        StubVehicle(301, 2, "2_0", 1.0, 0, bike = false, wheelchair = true),
        StubVehicle(401, 5, "5_1", 0.5, 54, bike = true, wheelchair = true),
        StubVehicle(501, 4, null, 0.0, 0, bike = false, wheelchair = true),
        StubVehicle(999, null, null, 0.0, 0, bike = false, wheelchair = false),
    )

    const val SERVICE_START = "01.09.2025"

    private fun stop(id: Int) = stops.first { it.id == id }

    private fun trip(id: String?) = trips.firstOrNull { it.id == id }

    private fun hhmm(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)

    /** Minutes of the day at which the runs of [trip] leave its first stop on a day of [dayType]. */
    private fun departures(trip: StubTrip, dayType: String): List<Int> {
        val route = trip.route
        val weekend = dayType != "lv"
        if (weekend && !route.weekendService) return emptyList()
        val headway = if (weekend) route.headway * 2 else route.headway
        val runs = if (weekend) (route.runs + 1) / 2 else route.runs
        return List(runs) { route.first[trip.direction] + it * headway }
    }

    private fun dayType(day: DayOfWeek) = when (day) {
        DayOfWeek.SATURDAY -> "s"
        DayOfWeek.SUNDAY -> "d"
        else -> "lv"
    }

    // Linear between the two stops the vehicle is between.
    private fun latLon(v: StubVehicle): Pair<Double, Double> {
        val stopIds = trip(v.tripId)?.stopIds
            ?: routes.firstOrNull { it.id == v.routeId }?.stopIds
            ?: listOf(stops.first().id)
        val a = stop(stopIds[v.position.toInt()])
        val b = stop(stopIds[minOf(v.position.toInt() + 1, stopIds.lastIndex)])
        val f = v.position - v.position.toInt()
        return (a.lat + (b.lat - a.lat) * f) to (a.lon + (b.lon - a.lon) * f)
    }

    fun routesJson(): JsonArray = buildJsonArray {
        routes.forEach { r ->
            add(buildJsonObject {
                put("agency_id", 2)
                put("route_id", r.id)
                put("route_short_name", r.shortName)
                put("route_long_name", r.longName)
                put("route_type", r.type)
                put("route_desc", r.longName)
            })
        }
    }

    fun stopsJson(): JsonArray = buildJsonArray {
        stops.forEach { s ->
            add(buildJsonObject {
                put("stop_id", s.id)
                put("stop_name", s.name)
                put("stop_lat", s.lat)
                put("stop_lon", s.lon)
                put("location_type", 0)
                put("stop_code", s.id.toString())
            })
        }
    }

    fun tripsJson(): JsonArray = buildJsonArray {
        trips.forEach { t ->
            add(buildJsonObject {
                put("route_id", t.route.id)
                put("trip_id", t.id)
                put("trip_headsign", stop(t.stopIds.last()).name)
                put("direction_id", t.direction)
                put("block_id", t.route.id * 10 + t.direction)
                put("shape_id", t.shapeId)
            })
        }
    }

    /** Each trip's shape: its stops with a point half way between each two. */
    fun shapesJson(): JsonArray = buildJsonArray {
        trips.forEach { t ->
            val points = t.stopIds.map(::stop).zipWithNext { a, b ->
                listOf(a.lat to a.lon, (a.lat + b.lat) / 2 to (a.lon + b.lon) / 2)
            }.flatten() + (stop(t.stopIds.last()).lat to stop(t.stopIds.last()).lon)
            points.forEachIndexed { i, (lat, lon) ->
                add(buildJsonObject {
                    put("shape_id", t.shapeId)
                    put("shape_pt_lat", lat)
                    put("shape_pt_lon", lon)
                    put("shape_pt_sequence", i + 1)
                })
            }
        }
    }

    /** The first weekday run of each trip. */
    fun stopTimesJson(): JsonArray = buildJsonArray {
        trips.forEach { t ->
            val start = departures(t, "lv").first()
            t.stopIds.forEachIndexed { i, stopId ->
                val time = hhmm(start + i * t.route.minutesBetweenStops) + ":00"
                add(buildJsonObject {
                    put("trip_id", t.id)
                    put("arrival_time", time)
                    put("departure_time", time)
                    put("stop_id", stopId)
                    put("stop_sequence", i + 1)
                })
            }
        }
    }

    fun vehiclesJson(now: ZonedDateTime = ZonedDateTime.now()): JsonArray = buildJsonArray {
        vehicles.forEach { v ->
            val (lat, lon) = latLon(v)
            add(buildJsonObject {
                put("id", v.id)
                put("label", v.id.toString())
                put("route_id", v.routeId)
                put("trip_id", v.tripId)
                put("timestamp", now.toOffsetDateTime().toString())
                put("latitude", lat)
                put("longitude", lon)
                put("speed", v.speed)
                put("bike_accessible", if (v.bike) "BIKE_ACCESSIBLE" else "BIKE_INACCESSIBLE")
                put("wheelchair_accessible", if (v.wheelchair) "WHEELCHAIR_ACCESSIBLE" else "WHEELCHAIR_INACCESSIBLE")
            })
        }
    }

    /**
     * One entry per trip that calls at [stopId] before its last stop: minutes until the vehicles on the
     * trip that have not yet passed the stop get there, then the runs that leave later today, soonest
     * three in all.
     */
    fun arrivalsJson(stopId: Int, now: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault())): JsonArray =
        buildJsonArray {
            val nowMinutes = now.hour * 60 + now.minute
            trips.forEach { t ->
                val index = t.stopIds.indexOf(stopId)
                if (index < 0 || index == t.stopIds.lastIndex) return@forEach
                val between = t.route.minutesBetweenStops
                val coming = vehicles.filter { it.tripId == t.id && it.position <= index }
                    .sortedByDescending { it.position }
                val vehicleMinutes = coming.map { Math.ceil((index - it.position) * between).toInt() }
                val scheduled = departures(t, dayType(now.dayOfWeek))
                    .filter { it >= nowMinutes }
                    .map { it + index * between }
                val minutes = (vehicleMinutes + scheduled.map { it - nowMinutes }).take(3)
                if (minutes.isEmpty()) return@forEach
                val next = coming.firstOrNull()
                add(buildJsonObject {
                    put("vehicleNumber", next?.id?.toString())
                    put("routeId", t.route.id)
                    put("vehicleType", if (t.route.type == 11) "TROLLEYBUS" else "BUS")
                    put("destinationStation", stop(t.stopIds.last()).name)
                    put("arrivesIn", minutes.joinToString(";"))
                    put("stationId", stopId)
                    put("scheduleHour", scheduled.firstOrNull()?.let(::hhmm))
                    put("displayTerminusIcon", index == 0)
                    put("accesibilityRamp", next?.wheelchair == true)
                    put("vehicleBikeRack", next?.bike == true)
                })
            }
        }

    /**
     * The site's timetable of one route for one day type ("lv", "s", "d"): each row pairs the departures
     * of a run from both ends; null when the route is unknown or does not run that day.
     */
    fun timetableCsv(shortName: String, dayType: String): String? {
        val route = routes.firstOrNull { it.shortName == shortName } ?: return null
        val way = departures(StubTrip(route, 0), dayType)
        val roundWay = departures(StubTrip(route, 1), dayType)
        if (way.isEmpty()) return null
        return buildString {
            appendLine("route_short_name,${route.shortName}")
            appendLine("route_long_name,${route.longName}")
            appendLine("service_start,$SERVICE_START")
            appendLine("in_stop_name,${stop(route.stopIds.first()).name}")
            appendLine("out_stop_name,${stop(route.stopIds.last()).name}")
            way.zip(roundWay).forEach { (a, b) -> appendLine("${hhmm(a)},${hhmm(b)}") }
        }
    }
}
