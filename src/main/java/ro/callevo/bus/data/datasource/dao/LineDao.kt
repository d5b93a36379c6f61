/*
 * Room access to the lines table: delete clears every row, save inserts lines and replaces any row
 * with the same lineId, and both get queries return Flows that re-emit when the table changes.
 */
package ro.callevo.bus.data.datasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.model.LineEntity

@Dao
interface LineDao {
    @Transaction
    @Query("DELETE FROM lines")
    suspend fun delete()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg entity: LineEntity)

    @Query("SELECT * FROM lines")
    fun get(): Flow<List<LineEntity>>

    @Query("SELECT * FROM lines WHERE lines.lineId = :id")
    fun get(id: String): Flow<LineEntity>
}
