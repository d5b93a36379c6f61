/*
 * Holds one composable lambda, created once under a fixed key, that calls RouteLong with fixed
 * sample values: the code 24B, a name string and the Bus transport type.
 */
package ro.callevo.bus.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ro.callevo.bus.domain.Route

// Cached composable lambdas used by RouteLong.kt
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$RouteLongKt` {
  internal val `lambda$-1959902172`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1959902172, false, @Composable {
    RouteLong(
        "24B",
        "Vivo - Iulius Mall",
        Route.TransportType.Bus,
      )
  }) as Function2<Composer, Int, Unit>
}
