/*
 * Checks how the route, stop, trip, shape and stop-time repositories keep their lists in the
 * KeyValueDao under their own keys, and that failed requests throw. Each repository is reached
 * through a lambda that passes the flag on to its getter, so one loop drives all five against the
 * stub server that AppRule starts.
 */
package ro.callevo.bus.data

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.database.KeyValueDao.Key
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TripRepository

/** The repositories as the app's Koin container builds them, against the stub server. */
@RunWith(AppTestRunner::class)
class RepositoryCacheTest {
    @get:Rule
    val app = AppRule()

    private val koin get() = GlobalContext.get()

    @Test
    fun eachRepositoryKeepsItsCache() = runBlocking {
        val dao = koin.get<KeyValueDao>()
        val cached: Map<Key, suspend (Boolean) -> List<Any>> = mapOf(
            Key.Routes to { koin.get<RouteRepository>().getRoutes(it) },
            Key.Stops to { koin.get<StopRepository>().getStops(it) },
            Key.Trips to { koin.get<TripRepository>().getTrips(it) },
            Key.Shapes to { koin.get<ShapeRepository>().getShapes(it) },
            Key.StopTimes to { koin.get<StopTimeRepository>().getStopTimes(it) },
        )
        // For each key, an undecodable stored value must not stop get(true) from returning a
        // non-empty list. After the stored value is overwritten with "[]", get(false) must still
        // return the same rows, so false does not serve that stored empty list.
        val fetched = cached.mapValues { (key, get) ->
            dao.set(KeyValue(key.key, "{no longer decodes"))
            val fresh = get(true)
            assertTrue(key.key, fresh.isNotEmpty())
            dao.set(KeyValue(key.key, "[]"))
            assertEquals(key.key, fresh, get(false))
            fresh
        }

        // With the server stopped, get(true) must still return the earlier rows. The concurrent
        // get(false) calls must all fail, and every stored value must stay exactly as it was
        // before them.
        app.server.stop()
        cached.forEach { (key, get) -> assertEquals(key.key, fetched[key], get(true)) }
        val stored = cached.keys.map { dao.getOrNull(it.key) }
        val refetches = cached.values.map { get -> async { runCatching { get(false) } } }.awaitAll()
        assertTrue(refetches.all { it.isFailure })
        assertEquals(stored, cached.keys.map { dao.getOrNull(it.key) })
    }

    /**
     * A 500 answer must make the call throw; the route list and the station lookup are tried
     * concurrently. A path under a wrong base URL and a stopped server must also make the call
     * throw.
     */
    @Test
    fun failedRequestsThrow() = runBlocking {
        val routes = koin.get<RouteRepository>()
        val stops = koin.get<StopRepository>()
        app.server.failing = true
        val answers500 = listOf(async { runCatching { routes.getRoutes() } }, async { runCatching { stops.getStation("1") } })
        assertTrue(answers500.awaitAll().all { it.isFailure })

        app.server.failing = false
        // The test relies on the repositories reading their base URL from the bus.tranzy.url
        // property at each call. Appending /missing therefore points them at a path the stub
        // server does not serve, and the original URL is put back before the last check.
        val url = System.getProperty("bus.tranzy.url")
        System.setProperty("bus.tranzy.url", "$url/missing")
        assertTrue(runCatching { routes.getRoutes() }.isFailure)

        System.setProperty("bus.tranzy.url", url)
        app.server.stop()
        assertTrue(runCatching { routes.getRoutes() }.isFailure)
    }
}
