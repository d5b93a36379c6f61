/*
 * Shared Compose spacing sizes in dp, stepping down from 24 to 3.
 */
package ro.callevo.bus.ui

import androidx.compose.ui.unit.dp

object Dimens {

    val spacingXL = 24.dp
    val spacingL = 16.dp
    val spacingM = 12.dp
    val spacingS = 6.dp
    val spacingXS = 3.dp
}
