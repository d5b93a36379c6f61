/*
 * Holds one composable lambda, created once under a fixed key, that calls RouteShort with the code
 * 24B, the Bus transport type and a modifier sizing it to 100 dp square.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.callevo.bus.domain.Route

// Cached composable lambdas used by RouteShort.kt
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$RouteShortKt` {
  internal val `lambda$650349952`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(650349952, false, @Composable {
    RouteShort(
        "24B",
        Route.TransportType.Bus,
        Modifier.size(100.dp),
      )
  }) as Function2<Composer, Int, Unit>
}
