/*
 * Room queries for the KeyValue cache, each acting on a single row by key, plus the fixed key
 * names that the cache uses.
 */
package ro.callevo.bus.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KeyValueDao {
    /**
     * Returns null when no row has this key; the column name is backquoted because KEY is an
     * SQLite keyword.
     */
    @Query("SELECT * FROM KeyValue WHERE `key` = :key")
    suspend fun getOrNull(key: String): KeyValue?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun set(keyValue: KeyValue)

    /**
     * Deleting a key that has no row changes nothing.
     */
    @Query("DELETE FROM KeyValue WHERE `key` = :key")
    suspend fun delete(key: String)

    /**
     * The keys the repositories cache under.
     */
    sealed class Key(val key: String) {
        data object Routes : Key("routes")
        data object Stops : Key("stops")
        data object Trips : Key("trips")
        data object Shapes : Key("shapes")
        data object StopTimes : Key("stop_times")
        // Each route gets its own row, e.g. routeId "25" gives key "timetables_25".
        data class Timetables(val routeId: String) : Key("timetables_$routeId")
    }
}
