/*
 * Checks how GetStopVehiclesUseCase joins a stop's arrivals with the live vehicles and routes
 * served by mockApi. It covers which entries survive, how arrivesIn is split into minutes, the
 * order of the result, and null for an unknown stop.
 */
package ro.callevo.bus.domain

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.mockApi
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.VehicleRepository

@RunWith(AppTestRunner::class)
class GetStopVehiclesUseCaseTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun matchesArrivalsToVehiclesAndRoutesInOrder() = runBlocking {
        fun vehicle(id: Int, route: Int) = """{"id":$id,"route_id":$route,"timestamp":"t","latitude":"46.7",
            "longitude":"23.5","speed":30,"wheelchair_accessible":"WHEELCHAIR_ACCESSIBLE"}"""
        // Route 3 has no vehicle, vehicle 41's route 4 is not among the routes, and the last
        // arrival has no routeId, so none of these three may appear. Route 1 has vehicles 11 and
        // 12 and route 2 has only 21.
        val api = mockApi(
            "vehicles" to listOf(vehicle(11, 1), vehicle(12, 1), vehicle(21, 2), vehicle(41, 4)).joinToString(",", "[", "]"),
            "routes" to """[{"route_id":1,"route_short_name":"45","route_long_name":"A"},
                {"route_id":2,"route_short_name":"M11","route_long_name":"B"},
                {"route_id":3,"route_short_name":"24B","route_long_name":"C"}]""",
            "stops" to """[{"stop_id":1,"stop_name":"Gara","stop_lat":46.7,"stop_lon":23.5}]""",
            "arrivals" to """[{"routeId":1,"arrivesIn":"7.5;x;3","vehicleBikeRack":true},
                {"routeId":2,"arrivesIn":"1","displayTerminusIcon":true},
                {"routeId":2,"arrivesIn":"5","displayTerminusIcon":false},
                {"routeId":3,"arrivesIn":"2"},{"routeId":4,"arrivesIn":"2"},{"arrivesIn":"2"}]""",
        )
        val dao = GlobalContext.get().get<KeyValueDao>()
        val useCase = GetStopVehiclesUseCase(VehicleRepository(api), RouteRepository(api, dao), StopRepository(api, dao))

        val arrivals = useCase("1")!!.vehicles
        // "7.5;x;3" gives 3.0 and 7.5, with the unparseable "x" skipped. Entries are ordered by
        // minute, except that the route 2 entry flagged displayTerminusIcon comes last as onEdge,
        // even at 1.0. Both route 1 entries use vehicle 11, never 12.
        assertEquals(
            listOf(listOf("1", "11", 3.0, false), listOf("2", "21", 5.0, false), listOf("1", "11", 7.5, false), listOf("2", "21", 1.0, true)),
            arrivals.map { listOf(it.route.routeId, it.vehicle.id, it.minute, it.onEdge) },
        )
        // The vehicle stands at the stop with the entry's bike rack and ramp.
        assertEquals(
            Vehicle("1", "11", null, "t", 46.7, 23.5, 0, Vehicle.BikeSupport.Accessable, Vehicle.WeelchairSupport.Inaccessable),
            arrivals.first().vehicle,
        )
        // Stop "9" is not among the stops, so the use case answers null.
        assertNull(useCase("9"))
    }
}
