/*
 * Defines the Material dark and light palettes and the matching bus palettes that the theme
 * chooses between; both bus palettes share their transport-type and path colors and differ only in
 * the stop color, which equals the primary of the Material palette they go with.
 */
@file:JvmName("ColorsKt")

package ro.callevo.bus.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Roles not set here keep the library's dark defaults; only this palette overrides onPrimary.
 */
val DarkColorScheme =
  darkColorScheme(
    primary = Color(0xFF9B9A9A),
    onPrimary = Color.Black,
    secondary = Color(0xFFEE8885),
    background = Color(0xFF000000),
    surface = Color(0xFF000000),
    surfaceVariant = Color(0xFF343734)
  )

val LightColorScheme =
  lightColorScheme(
    primary = Color(0xFF3B3B3C),
    secondary = Color(0xFFD9534F),
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFFE6E6E6)
  )

/**
 * Path colors use alpha 0xAA instead of 0xFF, so they draw partly transparent over what lies
 * beneath.
 */
val DarkBusThemeColorScheme = BusColorScheme(
  transportTypeBus = Color(0xFFD24CAE),
  transportTypeTram = Color(0xFF3BAC2C),
  transportTypeTrolleybus = Color(0xFF3C4E9A),

  stop = Color(0xFF9B9A9A),
  stopWayPath = Color(0xAA3BAC2C),
  stopRoundWayPath = Color(0xAACF2525)
)

val LightBusThemeColorScheme = BusColorScheme(
  transportTypeBus = Color(0xFFD24CAE),
  transportTypeTram = Color(0xFF3BAC2C),
  transportTypeTrolleybus = Color(0xFF3C4E9A),

  stop = Color(0xFF3B3B3C),
  stopWayPath = Color(0xAA3BAC2C),
  stopRoundWayPath = Color(0xAACF2525)
)
