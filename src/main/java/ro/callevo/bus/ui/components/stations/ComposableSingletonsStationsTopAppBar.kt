/*
 * Holds one composable lambda that draws a back icon from drawable resources, with a localized
 * content description for accessibility.
 */
package ro.callevo.bus.ui.components.stations

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ro.callevo.bus.R

/**
 * As a singleton object, backIcon is created once, so every caller shares the same lambda instance
 * across recompositions.
 */
internal object ComposableSingletonsStationsTopAppBar {
    // Back navigation icon used by the stations top app bar
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back)
        )
    }
}
