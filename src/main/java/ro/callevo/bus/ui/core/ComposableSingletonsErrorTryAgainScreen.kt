/*
 * Keeps two composable lambdas, each created once under its own integer key: a body for a RowScope
 * receiver that shows the localized try-again string, and a block that shows ErrorTryAgainScreen.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.tryAgain
import org.jetbrains.compose.resources.stringResource

// Cached composable lambdas used by ErrorTryAgainScreen.kt
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ErrorTryAgainScreenKt` {
  // Content of the "try again" button
  internal val `lambda$-566736661`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-566736661, false, @Composable fun RowScope.() {
    Text(stringResource(Res.string.tryAgain))
  }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * The trailing lambda passed to ErrorTryAgainScreen is empty, so whatever invokes it does
   * nothing here.
   */
  internal val `lambda$628628132`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(628628132, false, @Composable {
    ErrorTryAgainScreen {
    }
  }) as Function2<Composer, Int, Unit>
}
