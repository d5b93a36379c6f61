package ro.callevo.bus.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cache entry: a JSON value stored under its key.
 */
@Entity
data class KeyValue(
    @PrimaryKey val key: String,
    val value: String,
)
