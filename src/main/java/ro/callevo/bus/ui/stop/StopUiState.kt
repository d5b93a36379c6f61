/*
 * Stop screen state with nullable stop and vehicles, plus loading and error flags.
 */
package ro.callevo.bus.ui.stop

import ro.callevo.bus.domain.Stop
import ro.callevo.bus.domain.StopVehicles

data class StopUiState(
    val stop: Stop?,
    val stopVehicles: StopVehicles?,
    val isLoading: Boolean,
    val isError: Boolean,
)
