/*
 * Builds the DataStore path under filesDir, taking Context from Koin's global container.
 */
import android.content.Context
import java.io.File
import org.koin.core.context.GlobalContext

fun dataStoreFilePath(): () -> String = {
    File(GlobalContext.get().get<Context>().filesDir, "datastore/$PREFERENCES_FILE").path
}
