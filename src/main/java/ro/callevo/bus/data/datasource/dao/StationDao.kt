/*
 * Room access to the stations table: delete removes every row, save inserts stations and replaces
 * any row with the same id, and both get queries return Flows that re-emit on any change to
 * stations.
 */
package ro.callevo.bus.data.datasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.model.StationEntity

@Dao
interface StationDao {
    @Transaction
    @Query("DELETE FROM stations")
    suspend fun delete()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg entity: StationEntity)

    @Query("SELECT * FROM stations")
    fun get(): Flow<List<StationEntity>>

    @Query("SELECT * FROM stations WHERE stations.id = :id")
    fun get(id: String): Flow<StationEntity>
}
