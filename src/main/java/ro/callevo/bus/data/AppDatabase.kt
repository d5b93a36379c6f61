/*
 * Room database that declares four tables (stations, lines, station-line links and timetables) and
 * exposes one DAO for each of them; Room generates the implementation of every abstract method.
 */
package ro.callevo.bus.data

import androidx.room.Database
import androidx.room.RoomDatabase

import ro.callevo.bus.data.datasource.dao.LineDao
import ro.callevo.bus.data.datasource.dao.StationDao
import ro.callevo.bus.data.datasource.dao.StationLineDao
import ro.callevo.bus.data.datasource.dao.TimetableDao
import ro.callevo.bus.data.model.LineEntity
import ro.callevo.bus.data.model.StationEntity
import ro.callevo.bus.data.model.StationLineEntity
import ro.callevo.bus.data.model.TimetableEntity

/**
 * Changing the columns of any listed entity requires raising version, or Room rejects the schema
 * it finds on the device.
 */
@Database(
    version = 1,
    entities = [
        StationEntity::class,
        LineEntity::class,
        StationLineEntity::class,
        TimetableEntity::class
    ]
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun stationDao(): StationDao
    abstract fun lineDao(): LineDao
    abstract fun stationLineDao(): StationLineDao
    abstract fun timetableDao(): TimetableDao
}
