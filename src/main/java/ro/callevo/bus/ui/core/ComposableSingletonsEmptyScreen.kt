/*
 * Holds one composable lambda, built once under a fixed key, that draws LoadingScreen with no
 * arguments, so the same instance is shared wherever it is read.
 */
package ro.callevo.bus.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by EmptyScreen.kt
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$EmptyScreenKt` {
  internal val `lambda$-401336057`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-401336057, false, @Composable {
    LoadingScreen()
  }) as Function2<Composer, Int, Unit>
}
