/*
 * Loads the list of transit routes through the CacheRepository cache, building each Route from the
 * route API data and marking bike accessibility from the vehicle list. The list is sorted with
 * RouteComparator and stored as JSON under Key.Routes. Passing useCache = false skips the stored
 * list and forces a network fetch that replaces it.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import kotlinx.serialization.builtins.ListSerializer
import ro.callevo.bus.data.RouteComparator
import ro.callevo.bus.data.api.getRoutes
import ro.callevo.bus.data.api.getVehicles
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.database.KeyValueDao.Key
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

class RouteRepository(
    private val httpClient: HttpClient,
    override val database: KeyValueDao
) : CacheRepository(database) {

    suspend fun getRoutes(useCache: Boolean = true): List<Route> {
        val key = Key.Routes
        val serializer = ListSerializer(Route.serializer())

        return getFromDatabaseOrFetchApi(key, serializer, useCache) {
            // Vehicles are fetched once, before mapping, so every route's bike check scans the
            // same list instead of calling the API once per route.
            val vehicles = httpClient.getVehicles()
            // Routes lacking an ID, a name or a short name are dropped by returning null from
            // mapNotNull.
            httpClient.getRoutes().mapNotNull { apiData ->
                Route(
                    routeId = apiData.routeID?.toString() ?: return@mapNotNull null,
                    routeName = apiData.routeName ?: return@mapNotNull null,
                    routeShortName = apiData.routeShortName ?: return@mapNotNull null,
                    transportType = when (apiData.routeType) {
                        // Route type codes map to transport types. For example, 11 becomes
                        // Trolleybus, and any unlisted code, including null, falls back to Bus.
                        0 -> Tram
                        1 -> Metro
                        2 -> Rail
                        3 -> Bus
                        4 -> Ferry
                        5 -> CableTram
                        6 -> AerialLift
                        7 -> Funicular
                        11 -> Trolleybus
                        12 -> Monorail
                        else -> Bus
                    },
                    routeDesc = apiData.routeDesc,
                    isFavorite = false,
                    isBikeAccessible = vehicles.any { vi -> (vi.routeId == apiData.routeID) && (vi.bikeSupport == "BIKE_ACCESSIBLE") }
                )
            }.sortedWith(RouteComparator())
        }
    }
}
