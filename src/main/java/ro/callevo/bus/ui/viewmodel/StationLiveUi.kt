/*
 * Holds a station's live entries with a flag for loading state.
 */
package ro.callevo.bus.ui.viewmodel

import ro.callevo.bus.model.Live

data class StationLiveUi(
    val isLoading: Boolean,
    val live: List<Live> = emptyList()
)
