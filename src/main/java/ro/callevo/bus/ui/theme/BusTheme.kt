/*
 * Hands a BusColorScheme down the composition tree through a static composition local, read back
 * via BusTheme.colorScheme.
 */
@file:JvmName("BusThemeKt")

package ro.callevo.bus.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

object BusTheme {
  val colorScheme: BusColorScheme
    @Composable get() = LocalBusColors.current
}

/**
 * The default throws, so any read outside ProvideBusColorScheme fails instead of falling back.
 */
internal val LocalBusColors = staticCompositionLocalOf<BusColorScheme>{
  error("No BusColorScheme provided")
}

@Composable
fun ProvideBusColorScheme(
  colors: BusColorScheme,
  content: @Composable () -> Unit
) {
  CompositionLocalProvider(LocalBusColors provides colors, content = content)
}
