/*
 * Downloads a line's three timetables (Monday-Friday, Saturday, Sunday) as CSV text and parses
 * each one into time pairs and a few header fields. It then builds a new LineDTO from the results.
 * getTimetable runs the three requests one after another on the IO dispatcher and passes each body
 * to processCsv, which parses it on the Default dispatcher. Header fields come from the first
 * schedule that supplies them, and later schedules only fill in the gaps. If one day's request or
 * parse fails, that day gets an empty list and the sync still goes on.
 */
package ro.callevo.bus.data.repository.sync

import com.opencsv.CSVReader

import java.io.StringReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import ro.callevo.bus.data.datasource.api.CSVDataSource
import ro.callevo.bus.data.model.LineDTO
import ro.callevo.bus.data.model.TimetableDTO
import ro.callevo.bus.model.Timetable

class SyncTimetableRepository(
    private val api: CSVDataSource
) {

    /**
     * Returns null when none of the three CSVs gives in_stop_name or out_stop_name. A missing
     * route name or service start becomes an empty string, and a missing day becomes an empty
     * list. Type, zone and bike support are copied unchanged from the input.
     */
    suspend fun getTimetable(lineDTO: LineDTO): LineDTO? {

        return withContext(Dispatchers.IO) {

            val lineId = lineDTO.id
            var routeLongName: String? = null
            var serviceStart: String? = null
            var inStopName: String? = null
            var outStopName: String? = null
            var mondayFriday: List<Timetable.TimetablePair>?
            var saturday: List<Timetable.TimetablePair>?
            var sunday: List<Timetable.TimetablePair>?

            Timber.tag("TIMETABLE").d("Sync START for lineId=$lineId")

            //region get Monday-Friday
            try {
                val response = api.getTimetableMondayFriday(lineId)
                val body = response.body()

                // The weekday block assigns the header fields directly instead of using the elvis
                // operator, because it runs first. If its result is null, those fields stay null
                // for Saturday and Sunday to fill.
                mondayFriday =
                    if (response.isSuccessful && body != null) {
                        val result = processCsv(body.string())
                        routeLongName = result?.routeLongName
                        serviceStart = result?.serviceStart
                        inStopName = result?.inStopName
                        outStopName = result?.outStopName
                        result?.timetable
                    } else null
            } catch (_: Exception) {
                // Any exception from the request or from reading the body is swallowed here, so
                // this day simply ends up empty in the timetables map.
                mondayFriday = null
            }
            //endregion

            //region get Saturday
            try {
                val response = api.getTimetableSaturday(lineId)
                val body = response.body()

                saturday =
                    if (response.isSuccessful && body != null) {
                        val result = processCsv(body.string())
                        // The elvis operator keeps values that are already set. For example, if
                        // the weekday CSV gave route_long_name "A" and Saturday's gives "B", the
                        // value stays "A".
                        routeLongName = routeLongName ?: result?.routeLongName
                        serviceStart = serviceStart ?: result?.serviceStart
                        inStopName = inStopName ?: result?.inStopName
                        outStopName = outStopName ?: result?.outStopName
                        result?.timetable
                    } else null
            } catch (_: Exception) {
                saturday = null
            }
            //endregion

            //region get Sunday
            try {
                val response = api.getTimetableSunday(lineId)
                val body = response.body()

                sunday =
                    if (response.isSuccessful && body != null) {
                        val result = processCsv(body.string())
                        routeLongName = routeLongName ?: result?.routeLongName
                        serviceStart = serviceStart ?: result?.serviceStart
                        inStopName = inStopName ?: result?.inStopName
                        outStopName = outStopName ?: result?.outStopName
                        result?.timetable
                    } else null
            } catch (_: Exception) {
                sunday = null
            }
            //endregion

            Timber.d("Sync END for lineId=$lineId")

            //region prepare DTO
            val lineDTO =
                LineDTO(
                    id = lineId,
                    type = lineDTO.type,
                    zone = lineDTO.zone,
                    hasBikeSupport = lineDTO.hasBikeSupport,
                    routeLongName = routeLongName ?: "",
                    serviceStart = serviceStart ?: "",
                    inStopName = inStopName ?: return@withContext null,
                    outStopName = outStopName ?: return@withContext null,
                    timetables = mapOf(
                        Timetable.Type.MONDAY_FRIDAY to (mondayFriday ?: emptyList()),
                        Timetable.Type.SATURDAY     to (saturday        ?: emptyList()),
                        Timetable.Type.SUNDAY       to (sunday          ?: emptyList())
                    )
                )
            //endregion

            lineDTO
        }
    }

    /**
     * Returns null only when reading or parsing throws. Otherwise it returns a DTO, and each
     * header field is null if its key row was absent.
     */
    private suspend fun processCsv(csv: String): TimetableDTO? {
        return withContext(Dispatchers.Default) {
            var routeLongName: String? = null
            var serviceStart: String? = null
            var inStopName: String? = null
            var outStopName: String? = null
            val timetablePairs = mutableListOf<Timetable.TimetablePair>()

            return@withContext try {

                val reader = CSVReader(StringReader(csv))

                reader.readAll()
                    .filter {
                        it.isNotEmpty()
                    }
                    .filterNotNull()
                    .forEach {
                        // Only the first and last columns are read. In a one-column row both come
                        // from the same cell, and any middle columns are ignored.
                        val hour: String = it.firstOrNull()?.trim() ?: ""
                        val minute: String = it.lastOrNull()?.trim() ?: ""

                        // A cell counts as a time if it contains a colon but not "http", so URL
                        // cells are not taken for times. A row is kept if either cell qualifies:
                        // "07:15","" is kept, while "a","b" is dropped.
                        val isTime = hour.contains(":") && hour.contains("http").not()
                        val minutesAvailable = minute.contains(":") && minute.contains("http").not()

                        // A key row matches only when its trimmed first cell equals the key
                        // exactly, and its value is taken from the last cell. If a key appears
                        // again later, the later value overwrites the earlier one.
                        when (hour) {
                            "route_long_name" -> routeLongName = minute
                            "service_start" -> serviceStart = minute
                            "in_stop_name" -> inStopName = minute
                            "out_stop_name" -> outStopName = minute
                            else -> if (isTime || minutesAvailable) timetablePairs.add(
                                Timetable.TimetablePair(
                                    hour,
                                    minute
                                )
                            )
                        }
                    }

                // The collected pairs are passed as the last positional argument, after the four
                // named header fields.
                TimetableDTO(
                    routeLongName = routeLongName,
                    serviceStart = serviceStart,
                    inStopName = inStopName,
                    outStopName = outStopName,
                    timetablePairs
                )

            } catch (e: Exception) {
                // Any parse failure discards all rows, so the caller sees no header fields and no
                // times for that day.
                null
            }
        }
    }
}
