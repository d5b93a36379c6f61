/*
 * Room access to the station_lines link table, where save replaces rows on a key conflict and
 * deleteLines empties it. The get query reads each row as StationWithLinesEntity inside a
 * transaction, so any extra queries Room runs for that type read one consistent snapshot.
 */
package ro.callevo.bus.data.datasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.model.StationLineEntity
import ro.callevo.bus.data.model.StationWithLinesEntity

@Dao
interface StationLineDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg entity: StationLineEntity)

    @Transaction
    @Query("DELETE FROM station_lines")
    suspend fun deleteLines()

    @Transaction
    @Query("SELECT * FROM station_lines")
    fun get(): Flow<List<StationWithLinesEntity>>
}
