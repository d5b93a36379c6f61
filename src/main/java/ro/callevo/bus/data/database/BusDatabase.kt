/*
 * Room database whose only table is the KeyValue cache, reached through keyValueDao, at schema
 * version 1.
 */
package ro.callevo.bus.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [KeyValue::class], version = 1, exportSchema = false)
abstract class BusDatabase : RoomDatabase() {
    abstract fun keyValueDao(): KeyValueDao
}
