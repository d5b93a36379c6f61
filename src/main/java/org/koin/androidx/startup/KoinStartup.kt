package org.koin.androidx.startup

import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.module.KoinApplicationDslMarker
import org.koin.dsl.KoinConfiguration

/**
 * Koin startup component for Android
 *
 * Entry point into Koin startup by implementing this interface
 * into an Android Context: Application or Activity
 *
 * Koin will be started when receiving the Android Context
 *
 * @see KoinInitializer
 */
@KoinExperimentalAPI
public interface KoinStartup {
    @KoinApplicationDslMarker
    public fun onKoinStartup(): KoinConfiguration
}
