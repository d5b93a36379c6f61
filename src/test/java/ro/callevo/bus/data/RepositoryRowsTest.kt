/*
 * Feeds hand-written JSON to each repository through mockApi and checks how rows become domain
 * objects. It covers route_type codes mapped to transport types, the bike flag taken from
 * vehicles, incomplete rows dropped, and vehicles filtered and given their own accessibility
 * flags. The repositories are built directly on the mock client and share the app's KeyValueDao
 * from Koin. Getters are called with false, so each list comes from the mock answers.
 */
package ro.callevo.bus.data

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.data.repository.VehicleRepository
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.Route.TransportType.AerialLift
import ro.callevo.bus.domain.Route.TransportType.Bus
import ro.callevo.bus.domain.Route.TransportType.CableTram
import ro.callevo.bus.domain.Route.TransportType.Ferry
import ro.callevo.bus.domain.Route.TransportType.Funicular
import ro.callevo.bus.domain.Route.TransportType.Metro
import ro.callevo.bus.domain.Route.TransportType.Monorail
import ro.callevo.bus.domain.Route.TransportType.Rail
import ro.callevo.bus.domain.Route.TransportType.Tram
import ro.callevo.bus.domain.Route.TransportType.Trolleybus
import ro.callevo.bus.domain.Shape
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.StopTime
import ro.callevo.bus.domain.Trip
import ro.callevo.bus.domain.Vehicle

@RunWith(AppTestRunner::class)
class RepositoryRowsTest {
    @get:Rule
    val app = AppRule()

    private val dao get() = GlobalContext.get().get<KeyValueDao>()

    /** The complete row, a copy of it lacking each of [required], then [extra] rows. */
    private fun rows(complete: String, vararg required: String, extra: List<String> = emptyList()): String {
        // The complete row is parsed once, so each incomplete copy is the same object minus one
        // key.
        val row = Json.parseToJsonElement(complete).jsonObject
        val extraRows = extra.map { Json.parseToJsonElement(it) }
        // For example, complete {"a":1,"b":2} with required "a" and "b" gives
        // [{"a":1,"b":2},{"b":2},{"a":1}] followed by the extra rows, so only the first row has
        // every field.
        return JsonArray(listOf(row) + required.map { JsonObject(row - it) } + extraRows).toString()
    }

    @Test
    fun routeTypesFollowGtfsAndBikeFlagComesFromVehicles() = runBlocking {
        // Route i gets types[i], so sorting by id gives the same order as the expected list. The
        // codes cover GTFS 0 to 7, 11 and 12, an unknown 99 and a missing type.
        val types = listOf(0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 99, null)
        val routes = types.mapIndexed { i, type ->
            """{"route_id":$i,"route_short_name":"$i","route_long_name":"R$i","route_type":$type}"""
        }.joinToString(",", "[", "]")
        // Route 0 has one vehicle flagged bike-accessible. Route 1 has one inaccessible vehicle
        // and one without the flag, so only route 0 may end up bike-accessible.
        val vehicles = """[{"route_id":0,"bike_accessible":"BIKE_ACCESSIBLE"},
            {"route_id":1,"bike_accessible":"BIKE_INACCESSIBLE"},{"route_id":1}]"""
        // getRoutes reads both the routes and the vehicles answers of the same mock client.
        val result = RouteRepository(mockApi("routes" to routes, "vehicles" to vehicles), dao).getRoutes(false)
        // The expected list maps 0 to Tram, 1 to Metro, 2 to Rail, 3 to Bus, 4 to Ferry, 5 to
        // CableTram, 6 to AerialLift, 7 to Funicular, 11 to Trolleybus and 12 to Monorail. Both 99
        // and a missing route_type fall back to Bus.
        assertEquals(
            listOf(Tram, Metro, Rail, Bus, Ferry, CableTram, AerialLift, Funicular, Trolleybus, Monorail, Bus, Bus),
            result.sortedBy { it.routeId.toInt() }.map { it.transportType },
        )
        assertEquals(listOf("0"), result.filter { it.isBikeAccessible }.map { it.routeId })
    }

    @Test
    fun incompleteRowsAreDropped() = runBlocking {
        // Each rows call yields one complete row plus one copy per listed field with that field
        // removed, so every listed field is required. The trips also get two extra rows with
        // direction_id 1 and 2.
        val api = mockApi(
            "routes" to rows("""{"route_id":1,"route_short_name":"45","route_long_name":"Gara - Sud"}""",
                "route_id", "route_short_name", "route_long_name"),
            "vehicles" to "[]",
            "stops" to rows("""{"stop_id":1,"stop_name":"Gara","stop_lat":46.7,"stop_lon":23.5}""",
                "stop_id", "stop_name", "stop_lat", "stop_lon"),
            "trips" to rows(
                """{"route_id":1,"trip_id":"1_0","trip_headsign":"Sud","direction_id":0,"block_id":10,"shape_id":"s"}""",
                "route_id", "trip_id", "trip_headsign", "direction_id", "block_id", "shape_id",
                extra = listOf(
                    """{"route_id":1,"trip_id":"1_1","trip_headsign":"Sud","direction_id":1,"block_id":10,"shape_id":"s"}""",
                    """{"route_id":1,"trip_id":"1_2","trip_headsign":"Sud","direction_id":2,"block_id":10,"shape_id":"s"}""",
                ),
            ),
            "shapes" to rows("""{"shape_id":"s","shape_pt_lat":46.7,"shape_pt_lon":23.5,"shape_pt_sequence":1}""",
                "shape_id", "shape_pt_lat", "shape_pt_lon", "shape_pt_sequence"),
            "stop_times" to rows("""{"trip_id":"1_0","stop_id":1,"stop_sequence":1}""",
                "trip_id", "stop_id", "stop_sequence"),
        )
        // Only the complete route survives; with no route_type it becomes a Bus.
        assertEquals(listOf(Route("1", "Gara - Sud", "45", Bus, null, false, false)), RouteRepository(api, dao).getRoutes(false))
        // The numeric stop_id 1 comes back as the string "1", and latitude and longitude keep
        // their decimal values.
        assertEquals(listOf(Stop("1", "Gara", null, 46.7, 23.5, null, null, false)), StopRepository(api, dao).getStops(false))
        // direction_id 0 maps to Way and 1 to RoundWay, while the extra trip with direction_id 2
        // is dropped.
        assertEquals(
            listOf(Trip("1", "1_0", "Sud", Trip.Direction.Way, 10, "s"), Trip("1", "1_1", "Sud", Trip.Direction.RoundWay, 10, "s")),
            TripRepository(api, dao).getTrips(false),
        )
        assertEquals(listOf(Shape("s", 46.7, 23.5, 1)), ShapeRepository(api, dao).getShapes(false))
        // The surviving stop time carries the trip id, stop "1" as a string and sequence 1, with
        // every field absent from the JSON left null.
        assertEquals(
            listOf(StopTime("1_0", null, null, "1", 1, null, null, null, null, null)),
            StopTimeRepository(api, dao).getStopTimes(false),
        )
    }

    @Test
    fun vehiclesWithoutRouteOrPositionAreDroppedAndKeepTheirOwnWheelchairFlag() = runBlocking {
        // The complete vehicle has every field, and rows() then drops id, route_id, timestamp,
        // latitude, longitude and speed in turn, so each of those is required.
        val complete = """{"id":1,"route_id":1,"timestamp":"t","latitude":"46.7","longitude":"23.5","speed":0,
            "bike_accessible":"BIKE_INACCESSIBLE","wheelchair_accessible":"WHEELCHAIR_ACCESSIBLE"}"""
        // Vehicle 2 adds a trip id and the NO_VALUE wheelchair flag. Vehicle 3 has the unparseable
        // latitude "n/a" and must be dropped like the incomplete rows.
        val api = mockApi("vehicles" to rows(complete, "id", "route_id", "timestamp", "latitude", "longitude", "speed",
            extra = listOf(
                """{"id":2,"route_id":1,"trip_id":"1_0","timestamp":"t","latitude":"46.7","longitude":"23.5","speed":0,
                    "bike_accessible":"BIKE_ACCESSIBLE","wheelchair_accessible":"NO_VALUE"}""",
                """{"id":3,"route_id":1,"timestamp":"t","latitude":"n/a","longitude":"23.5","speed":0}""",
            )))
        // Latitude and longitude arrive as strings and come back as doubles. WHEELCHAIR_ACCESSIBLE
        // maps to Accessable and NO_VALUE to Inaccessable, and each vehicle keeps its own bike
        // flag.
        assertEquals(
            listOf(
                Vehicle("1", "1", null, "t", 46.7, 23.5, 0, Vehicle.BikeSupport.Inaccessable, Vehicle.WeelchairSupport.Accessable),
                Vehicle("1", "2", "1_0", "t", 46.7, 23.5, 0, Vehicle.BikeSupport.Accessable, Vehicle.WeelchairSupport.Inaccessable),
            ),
            VehicleRepository(api).getVehicles(),
        )
    }
}
