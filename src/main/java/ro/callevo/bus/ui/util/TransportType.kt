/*
 * Maps each transport type to its theme colour. The getter reads the theme, so it works only from
 * composable code, and unlisted types fall back to the bus colour.
 */
package ro.callevo.bus.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ro.callevo.bus.domain.Route.TransportType
import ro.callevo.bus.ui.theme.BusTheme

val TransportType.color: Color
    @Composable get() = when (this) {
        TransportType.Bus -> BusTheme.colorScheme.transportTypeBus
        TransportType.Tram -> BusTheme.colorScheme.transportTypeTram
        TransportType.Trolleybus -> BusTheme.colorScheme.transportTypeTrolleybus
        else -> BusTheme.colorScheme.transportTypeBus
    }
