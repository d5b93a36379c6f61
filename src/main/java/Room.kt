/*
 * Finishes a Room builder for BusDatabase with a bundled SQLite driver and queries run on the IO
 * dispatcher.
 */
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.Dispatchers
import ro.callevo.bus.data.database.BusDatabase

const val DATABASE_FILE = "bus6.db"

/**
 * A schema downgrade without a migration path drops all tables, so stored data is lost.
 */
fun getRoomDatabase(builder: RoomDatabase.Builder<BusDatabase>): BusDatabase =
    builder
        .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
