/*
 * Holds four composable lambdas, each created once under its own integer key and shared through
 * this object. Two take a RowScope receiver and two take no receiver; only one draws anything, the
 * back icon, which loads its vector and accessibility text from the shared resources.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.back
import bus.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

// Cached composable lambdas used by TopBar.kt
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TopBarKt` {
  /**
   * Empty row-scoped body; invoking it emits no UI.
   */
  internal val `lambda$519966684`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(519966684, false, @Composable fun RowScope.() {
  }) as Function3<RowScope, Composer, Int, Unit>

  // Back navigation icon
  internal val `lambda$-1699868956`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1699868956, false, @Composable {
    Icon(
        imageVector = vectorResource(Res.drawable.ic_back),
        contentDescription = stringResource(Res.string.back),
      )
  }) as Function2<Composer, Int, Unit>

  /**
   * Empty body with no receiver; invoking it emits nothing.
   */
  internal val `lambda$-404354989`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-404354989, false, @Composable {
  }) as Function2<Composer, Int, Unit>

  /**
   * A second empty row-scoped body, kept under its own key apart from the one above.
   */
  internal val `lambda$1267270833`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1267270833, false, @Composable fun RowScope.() {
  }) as Function3<RowScope, Composer, Int, Unit>
}
