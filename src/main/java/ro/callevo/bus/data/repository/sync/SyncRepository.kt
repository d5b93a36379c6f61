/*
 * Refreshes the locally stored bus data from remote sources in one suspend call. Lines are fetched
 * first, then a timetable for each line, and lines whose timetable comes back null are dropped. If
 * no lines remain it returns false without touching storage. Otherwise it replaces the line and
 * timetable tables, replaces stations and station-line links only when a station list was
 * returned, and records the sync time.
 */
package ro.callevo.bus.data.repository.sync

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import ro.callevo.bus.data.datasource.dao.LineDao
import ro.callevo.bus.data.datasource.dao.StationDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.datasource.dao.TimetableDao
import ro.callevo.bus.data.datasource.prefs.PREFS_LAST_SYNC
import ro.callevo.bus.data.model.LineEntity
import ro.callevo.bus.data.model.StationEntity
import ro.callevo.bus.data.model.StationLineEntity
import ro.callevo.bus.data.model.TimetableEntity
import ro.callevo.bus.model.Timetable

class SyncRepository(
    private val syncLineRepository: SyncLineRepository,
    val syncTimetableRepository: SyncTimetableRepository,
    private val syncStationsRepository: SyncStationsRepository,
    private val lineDao: LineDao,
    private val timetableDao: TimetableDao,
    private val stationDao: StationDao,
    private val stationLineDao: StationLineDao,
    private val prefs: DataStore<Preferences>,
) {
    /**
     * Returns false when no line with a timetable was obtained, and true after the tables have
     * been rewritten.
     */
    suspend operator fun invoke(): Boolean {
        val lines = syncLineRepository.getLines()
            .map {
                // supervisorScope returns only after its single async child finishes, so
                // timetables are fetched one line at a time and every Deferred is already complete
                // when awaitAll runs; awaitAll rethrows if any fetch failed.
                supervisorScope {
                    async { syncTimetableRepository.getTimetable(it) }
                }
            }
            .awaitAll()
            .filterNotNull()
        // Fetched even when lines turns out empty; a null result is handled by the station block
        // further down.
        val stations = syncStationsRepository.getStations()
        // Checked before any delete, so an empty result leaves the previously stored data intact.
        if (lines.isEmpty()) return false

        // Both tables are cleared before saving, so the stored lines are exactly those of this
        // sync.
        lineDao.delete()
        timetableDao.delete()

        lineDao.save(
            *lines.map {
                LineEntity(
                    lineId = it.id,
                    zone = it.zone.id,
                    type = it.type.id,
                    hasBikeSupport = it.hasBikeSupport,
                    routeLongName = it.routeLongName,
                    serviceStart = it.serviceStart,
                    inStopName = it.inStopName,
                    outStopName = it.outStopName
                )
            }.toTypedArray()
        )

        // Each day's list of pairs is stored as one JSON string column; a day missing from the map
        // is saved as an empty list, which serialises to [].
        val timetablePairAdapter = Moshi.Builder()
            .build()
            .adapter<List<Timetable.TimetablePair>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    Timetable.TimetablePair::class.java
                )
            )
        timetableDao.save(
            *lines.map { value ->
                val mondayFriday = value.timetables[Timetable.Type.MONDAY_FRIDAY] ?: listOf()
                val saturday = value.timetables[Timetable.Type.SATURDAY] ?: listOf()
                val sunday = value.timetables[Timetable.Type.SUNDAY] ?: listOf()
                TimetableEntity(
                    lineId = value.id,
                    timetableMondayFriday = timetablePairAdapter.toJson(mondayFriday),
                    timetableSaturday = timetablePairAdapter.toJson(saturday),
                    timetableSunday = timetablePairAdapter.toJson(sunday)
                )
            }.toTypedArray()
        )

        // Stations are only replaced when the station list could be fetched
        if (stations != null) {
            // A station missing any of id, name, latitude or longitude is skipped rather than
            // saved with nulls.
            stationDao.delete()
            stationDao.save(
                *stations.mapNotNull { station ->
                    StationEntity(
                        stationId = station.stationId ?: return@mapNotNull null,
                        stationName = station.stationName ?: return@mapNotNull null,
                        latitude = station.latitude ?: return@mapNotNull null,
                        longitude = station.longitude ?: return@mapNotNull null
                    )
                }.toTypedArray()
            )

            // Links are built per station from linesOverview; a station without it adds none, and
            // the per-station lists are flattened into one array.
            stationLineDao.deleteLines()
            stationLineDao.save(
                *stations.mapNotNull { station ->
                    val lines = station.linesOverview ?: return@mapNotNull null
                    // The returns inside leave only the inner mapNotNull lambda, so a line
                    // without routeShortName drops just its own link.
                    lines.mapNotNull {
                        StationLineEntity(
                            stationId = station.stationId
                                ?: return@mapNotNull null,
                            lineId = it.routeShortName ?: return@mapNotNull null
                        )
                    }
                }
                    .flatten()
                    .toTypedArray()
            )
        }
        // Epoch milliseconds of the moment the data was replaced; written only after the line and
        // timetable tables were saved.
        prefs.edit { preferences ->
            preferences[PREFS_LAST_SYNC] = Date().time
        }

        // Always true at this point, because the empty case already returned.
        return lines.isNotEmpty()
    }
}
