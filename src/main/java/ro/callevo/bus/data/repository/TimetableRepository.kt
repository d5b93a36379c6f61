/*
 * Loads a route's timetables, preferring a JSON copy kept in the key-value store and otherwise
 * building them, then stores the fresh result. getTimetables drives the flow: it reads the cached
 * string under the route's Timetables key and decodes it when caching is allowed. Otherwise it
 * builds a result, either from the fixed entries in timetableTE or by fetching three per-day CSVs
 * and parsing each with processCsv, and writes it back. All of this runs on Dispatchers.Default,
 * and the DAO is the same one handed to the CacheRepository base.
 */
package ro.callevo.bus.data.repository

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ro.callevo.bus.data.api.getMondayFridayTimetable
import ro.callevo.bus.data.api.getSaturdayTimetable
import ro.callevo.bus.data.api.getSundayTimetable
import ro.callevo.bus.data.database.KeyValue
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.RouteTimetables

class TimetableRepository(
    private val httpClient: HttpClient,
    override val database: KeyValueDao
): CacheRepository(database) {

    /**
     * With useCache set to false the stored entry is still read but ignored, so the timetables are
     * always rebuilt and the stored copy is overwritten.
     */
    suspend fun getTimetables(
        route: Route,
        useCache: Boolean = true
    ): RouteTimetables {
        // The cache key depends only on routeId, so every Route with the same routeId reads and
        // overwrites the same entry.
        val key = KeyValueDao.Key.Timetables(route.routeId)
        val serializer = RouteTimetables.serializer()
        return withContext(Dispatchers.Default) {
            val cache = database.getOrNull(key.key)?.value

            // A cached entry that fails to decode falls through to a fresh fetch
            runCatching {
                if (cache != null && useCache) {
                    // Because runCatching's lambda is inline, return@withContext leaves the whole
                    // withContext block and skips the rebuild and the write. If decoding throws
                    // instead, runCatching swallows the error and the code below rebuilds the
                    // data.
                    return@withContext Json.decodeFromString(serializer, cache)
                }
            }

            val result: RouteTimetables
            if (route.routeShortName.startsWith("")){
                // timetableTE reads only fixed in-code data and makes no network calls.
                result = timetableTE(route)
            } else {
                // The three downloads run one after another; any exception from these calls is not
                // caught here and propagates out of getTimetables, leaving the stored entry
                // untouched.
                val mondayFridayCsv = httpClient.getMondayFridayTimetable(route.routeShortName)
                val saturdayCsv = httpClient.getSaturdayTimetable(route.routeShortName)
                val sundayCsv = httpClient.getSundayTimetable(route.routeShortName)

                result =  RouteTimetables(
                    timetables = buildList {
                        // processCsv returns null when parsing fails, and ?.let(::add) drops that
                        // day, so the list holds zero to three timetables in Monday–Friday,
                        // Saturday, Sunday order.
                        processCsv(mondayFridayCsv, RouteTimetables.Day.MondayFriday)?.let(::add)
                        processCsv(saturdayCsv, RouteTimetables.Day.Saturday)?.let(::add)
                        processCsv(sundayCsv, RouteTimetables.Day.Sunday)?.let(::add)
                    }
                )
            }
            // Encoding happens before the delete, so an encoding failure leaves the previously
            // stored entry in place.
            val encoded = Json.encodeToString(serializer, result)
            // The old row is removed before the new one is written, so the key holds only the
            // newly encoded value afterwards.
            database.delete(key.key)
            database.set(
                KeyValue(
                    key = key.key,
                    value = encoded
                )
            )
            // An empty RouteTimetables is cached and returned like any other result.
            result
        }
    }

    /**
     * Returns a Timetable for the given day, or null if anything in the parsing throws.
     */
    private suspend fun processCsv(
        csv: String,
        day: RouteTimetables.Day
    ) = withContext(Dispatchers.Default) {
        try {
            // Each line is split on every comma, but only the first and last fields are used
            // below, so middle fields of a longer row are ignored.
            val lines = csv.lineSequence()
                .map { it.split(",") }

            // These stay empty strings when the CSV has no matching key line.
            var serviceStart = ""
            var showStart = ""
            var showEnd = ""
            val timetables = buildList {
                lines.forEach { rows ->
                    val key = rows.firstOrNull()?.trim()?.trim() ?: ""
                    val value = rows.lastOrNull()?.trim()?.trim() ?: ""

                    val valueIsTimestamp = ":" in value && "http" !in value
                    val keyIsTimestamp = ":" in key && "http" !in key

                    if (key == "service_start") {
                        serviceStart = value
                    } else if (key == "in_stop_name") {
                        showStart = value.trim()
                    } else if (key == "out_stop_name") {
                        showEnd = value.trim()
                    } else if (valueIsTimestamp || keyIsTimestamp) {
                        // For example, the line "07:15,12:10" gives key "07:15" and value "12:10";
                        // both contain ':', so the pair is kept. "service_start, 05:00" sets
                        // serviceStart to "05:00" instead, and a line whose colon is only part of
                        // an "http" text is skipped. A one-field line has the same key and value,
                        // and a blank line gives two empty strings and is dropped.
                        add(RouteTimetables.Pair(key, value))
                    }
                }
            }

            // The order of pairs follows the order of the lines in the CSV.
            RouteTimetables.Timetable(
                day = day,
                timetables = timetables,
                stopWay = showStart,
                stopRoundWay = showEnd,
                serviceStart = serviceStart
            )
        } catch (ex: Exception) {
            // A cancellation exception is also caught by the Exception handler, and ensureActive
            // rethrows when the coroutine is cancelled so cancellation still propagates instead of
            // turning into a null day.
            ensureActive()
            null
        }
    }

    /**
     * Builds timetables from hard-coded entries keyed by the route's short name.
     */
    private fun timetableTE(
        route: Route
    ): RouteTimetables {
        val dummyTimetables = RouteTimetables(
            timetables = emptyList()
        )

        // Each matching branch yields one Monday–Friday Timetable holding a single Pair of two
        // times, plus fixed start and end stop names. There are no Saturday or Sunday entries, and
        // a name with no match gives null.
        val timetable = when (route.routeShortName){
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:15", "12:10"),
                    ),
                    stopWay = "Str. Primaverii",
                    stopRoundWay = "Str. Arges\n(Lic. “Nicolae Balcescu”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:15", "12:10"),
                    ),
                    stopWay = "Str. Bucium",
                    stopRoundWay = "Str. Arges\n(Lic. “Nicolae Balcescu”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:15", "12:10"),
                    ),
                    stopWay = "Str. Zorilor",
                    stopRoundWay = "Str. Arges\n(Lic. “Nicolae Balcescu”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:15", "12:10"),
                    ),
                    stopWay = "",
                    stopRoundWay = "Str. Arges\n(Lic. “Nicolae Balcescu”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:00", "12:10"),
                    ),
                    stopWay = "Str. Plevnei",
                    stopRoundWay = "Str. Arges\n(Lic. “Nicolae Balcescu”)",
                    serviceStart = "",
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:10", "13:10"),
                    ),
                    stopWay = "Str. Primaverii",
                    stopRoundWay = "Str. Avram Iancu\n(Seminarul Teologic Ortodox)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:10", "13:10"),
                    ),
                    stopWay = "Str. Bucium",
                    stopRoundWay = "Str. Avram Iancu\n(Seminarul Teologic Ortodox)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:00", "13:10"),
                    ),
                    stopWay = "Str. Plevnei",
                    stopRoundWay = "Str. Avram Iancu\n(Seminarul Teologic Ortodox)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:00", "13:10"),
                    ),
                    stopWay = "Str. Alverna",
                    stopRoundWay = "Calea Dorobantilor\n(Lic. Teoretic “Gheorghe Sincai”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("06:55", "13:10"),
                    ),
                    stopWay = "Faget Vila Tusa",
                    stopRoundWay = "Calea Dorobantilor\n(Lic. Teoretic “Gheorghe Sincai”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:05", "13:10"),
                    ),
                    stopWay = "Dacia Service",
                    stopRoundWay = "Calea Dorobantilor\n(Lic. Teoretic “Gheorghe Sincai”)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:15", "13:10"),
                    ),
                    stopWay = "Radio Romania Cluj",
                    stopRoundWay = "Str. Avram Iancu\n(Seminarul Teologic Ortodox)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:05", "13:10"),
                    ),
                    stopWay = "Str. Giordano Bruno",
                    stopRoundWay = "Str. Avram Iancu\n(Seminarul Teologic Ortodox)",
                    serviceStart = ""
                )
            }
            "" -> {
                RouteTimetables.Timetable(
                    day = RouteTimetables.Day.MondayFriday,
                    timetables = listOf(
                        RouteTimetables.Pair("07:05", "13:10"),
                    ),
                    stopWay = "Str. Campina",
                    stopRoundWay = "Str. Avram Iancu\n(Seminarul Teologic Ortodox)",
                    serviceStart = ""
                )
            }
            else -> null
        }

        return RouteTimetables(
            timetables = buildList {
                // The result therefore holds either one timetable or none, and getTimetables
                // caches either form.
                timetable?.let(::add)
            }
        )
    }
}
