/*
 * Adapts a Koin scope into the file factory that DataStore expects; the Android context is
 * resolved only when the factory is invoked.
 */
package ro.callevo.bus.di

import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal class PreferencesFileProvider(
        private val scope: Scope
) : () -> File {
    override fun invoke(): File {
        return scope.androidContext().preferencesDataStoreFile("prefs")
    }
}
