package org.koin.androidx.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.core.Koin
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.context.startKoin

/**
 * Koin startup component for Android
 *
 * This class is using [Initializer] from Jetpack startup library
 * to instantiate (initialize) Koin
 *
 * It uses KoinStartup component for configuration
 *
 * @see KoinStartup
 */
@KoinExperimentalAPI
public class KoinInitializer : Initializer<Koin> {
    override fun create(context: Context): Koin {
        if (context is KoinStartup) {
            return startKoin(context.onKoinStartup()).koin
        } else {
            error(
                "Can't start Koin configuration on current Context. " +
                        "Please use ${KoinStartup::class.simpleName} interface to define your Koin configuration with."
            )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
