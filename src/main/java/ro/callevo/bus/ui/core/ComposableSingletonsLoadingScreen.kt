/*
 * Holds one composable lambda, created once under a fixed key, that draws LoadingScreen; the cast
 * exposes it as a function of Composer and change flags.
 */
package ro.callevo.bus.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by LoadingScreen.kt
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$LoadingScreenKt` {
  internal val `lambda$-680397896`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-680397896, false, @Composable {
    LoadingScreen()
  }) as Function2<Composer, Int, Unit>
}
