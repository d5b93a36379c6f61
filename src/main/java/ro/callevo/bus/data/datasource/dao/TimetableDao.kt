/*
 * Room access to timetables: delete clears the table, save replaces rows on a key conflict, and
 * get observes the timetable row for one lineId as a Flow that re-emits whenever the table
 * changes.
 */
package ro.callevo.bus.data.datasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.model.TimetableEntity

@Dao
interface TimetableDao {
    @Transaction
    @Query("DELETE FROM timetables")
    suspend fun delete()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg entity: TimetableEntity)

    @Transaction
    @Query("SELECT * FROM timetables WHERE timetables.lineId = :lineId")
    fun get(lineId: String): Flow<TimetableEntity>
}
