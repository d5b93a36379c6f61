/*
 * Picks the Material and bus palettes from darkTheme, which defaults to the system setting, and
 * wraps content in both providers so it can read MaterialTheme and BusTheme colors.
 */
@file:JvmName("ThemeKt")

package ro.callevo.bus.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun BusTheme(
  darkTheme: Boolean = isSystemInDarkTheme(),
  dynamicColor: Boolean = true,
  content: @Composable () -> Unit
) {
  val colorScheme = when {
    darkTheme -> DarkColorScheme
    else -> LightColorScheme
  }

  val busColorScheme = if (darkTheme) DarkBusThemeColorScheme else LightBusThemeColorScheme

  ProvideBusColorScheme(busColorScheme) {
    MaterialTheme(
      colorScheme = colorScheme,
      content = content
    )
  }
}
