package ro.callevo.bus.ui.theme

import androidx.compose.runtime.Composable

object BusTheme {
  val colorScheme: BusColorScheme
    /**
     * Throws when no ProvideBusColorScheme encloses the caller, because LocalBusColors has no
     * default.
     */
    @Composable get() = LocalBusColors.current
}
