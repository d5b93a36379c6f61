/*
 * Turns the stored timetable for one id into three day-type timetables and, once a minute, marks
 * which departures are still ahead today. The DAO flow is deduplicated first. Each entity's
 * Monday–Friday, Saturday and Sunday JSON columns are then parsed into lists of pairs with one
 * shared Moshi adapter. The result is combined with a ticker, so the marks are recomputed on every
 * database change and every minute. A missing entity yields null rather than an empty list.
 */
package ro.callevo.bus.domain.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ro.callevo.bus.data.datasource.dao.TimetableDao
import ro.callevo.bus.isMondayFriday
import ro.callevo.bus.isSaturday
import ro.callevo.bus.isSunday
import ro.callevo.bus.model.Timetable
import ro.callevo.bus.model.Timetable.Type.MONDAY_FRIDAY
import ro.callevo.bus.model.Timetable.Type.SATURDAY
import ro.callevo.bus.model.Timetable.Type.SUNDAY
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GetTimetableUseCase constructor(
    private val timetableDao: TimetableDao
) {
    /**
     * Emits as soon as it is collected, so combine can produce a first result without waiting a
     * minute. After that it emits once per minute for as long as it is collected.
     */
    private val eachMinuteFlow: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1.toDuration(DurationUnit.MINUTES))
        }
    }
    private val moshi: Moshi = Moshi.Builder()
        .build()
    private val type: ParameterizedType = Types.newParameterizedType(
        List::class.java,
        Timetable.TimetablePair::class.java
    )
    /**
     * A null column becomes an empty list through the ?: below, and so does JSON whose value is
     * null.
     */
    private val adapter: JsonAdapter<List<Timetable.TimetablePair>?> = moshi.adapter<List<Timetable.TimetablePair>?>(type)

    operator fun invoke(id: String): Flow<List<Timetable>?> {
        val timetable = timetableDao
            .get(id)
            .distinctUntilChanged()
            .map { timetableEntity ->
                if (timetableEntity == null) {
                    null
                } else {
                    // JSON parsing runs on the Default dispatcher. The list always has three
                    // entries, in the order Monday–Friday, Saturday, Sunday.
                    withContext(Dispatchers.Default) {
                        listOf(
                            Timetable(
                                timetable = timetableEntity.timetableMondayFriday?.let { json ->
                                    adapter.fromJson(json)
                                } ?: emptyList(),
                                type = MONDAY_FRIDAY
                            ),
                            Timetable(
                                timetable = timetableEntity.timetableSaturday?.let { json ->
                                    adapter.fromJson(json)
                                } ?: emptyList(),
                                type = SATURDAY
                            ),
                            Timetable(
                                timetable = timetableEntity.timetableSunday?.let { json ->
                                    adapter.fromJson(json)
                                } ?: emptyList(),
                                type = SUNDAY
                            )
                        )
                    }
                }
            }

        // Each new entity or tick reprocesses the latest parsed list. flowOn moves the DAO
        // collection, the parsing and the ticker onto Default.
        return timetable
            .combine(
                eachMinuteFlow
            ) { list, _ ->
                list?.map { timetable ->
                    processTimetable(timetable)
                }
            }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Only the timetable whose type matches today's day, read from the device's default calendar,
     * gets a nextIndex. The other two are returned unchanged.
     */
    private fun processTimetable(timetable: Timetable): Timetable {
        return if ((timetable.type == SUNDAY && Calendar.getInstance().isSunday()) ||
            (timetable.type == SATURDAY && Calendar.getInstance().isSaturday()) ||
            (timetable.type == MONDAY_FRIDAY && Calendar.getInstance().isMondayFriday())
        ) {
            // The first and last columns are searched separately after the marker sequence is
            // stripped, so a marked time still splits into hour and minute.
            val startSelectedTime = checkTime(timetable.timetable.map { it.first?.replace("\uD83D\uDEB2", "") })
            val endSelectedTime = checkTime(timetable.timetable.map { it.last?.replace("\uD83D\uDEB2", "") })
            // A -1 from checkTime becomes null. For example, at 23:00 with the last entries at
            // 22:15, that side of the pair is null.
            timetable.copy(
                nextIndex = (if (startSelectedTime >= 0) startSelectedTime else null) to
                        (if (endSelectedTime >= 0) endSelectedTime else null)
            )
        } else {
            timetable
        }
    }

    // Index of the first entry later than now, or -1; unparsable entries count as the current time
    private fun checkTime(timetable: List<String?>): Int {
        for (index in timetable.indices) {
            // Starts from the current instant. An unparsable entry keeps that instant, so it is
            // never later than the fresh reading below and is skipped.
            val calendar = Calendar.getInstance()
            val time = timetable[index]?.split(":")
            val hour = time?.getOrNull(0)?.toIntOrNull()
            val minute = time?.getOrNull(1)?.toIntOrNull()
            if (hour != null && minute != null) {
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }
            // Example: at 08:10 with entries 07:50, 08:05 and 08:20, index 2 is returned. An 08:10
            // entry is not returned once 08:10:00.000 has passed.
            if (calendar.time > Calendar.getInstance().time) return index
        }
        return -1
    }
}
