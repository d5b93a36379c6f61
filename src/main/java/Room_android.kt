import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import org.koin.core.context.GlobalContext
import ro.callevo.bus.data.database.BusDatabase

/**
 * Opens DATABASE_FILE in the app's database folder; looks up Context from Koin when called.
 */
fun getDatabaseBuilder(): RoomDatabase.Builder<BusDatabase> {
    val context = GlobalContext.get().get<Context>()
    return Room.databaseBuilder<BusDatabase>(context, context.getDatabasePath(DATABASE_FILE).absolutePath)
}
