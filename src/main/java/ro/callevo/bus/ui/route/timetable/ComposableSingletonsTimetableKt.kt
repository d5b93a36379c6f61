/*
 * Holds one reusable composable lambda that draws a padded empty-state message inside a lazy list
 * item.
 */
package ro.callevo.bus.ui.route.timetable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.noService
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.EmptyScreen

internal object ComposableSingletonsTimetableKt {
  /**
   * It can only run in a LazyItemScope, such as a lazy list item block, and it shows the localized
   * noService text.
   */
  internal val lambda_1477621848: @Composable LazyItemScope.() -> Unit = {
      EmptyScreen(Modifier.padding(Dimens.spacingM),
              stringResource(Res.string.noService))
  }
}
