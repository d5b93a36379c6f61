package ro.callevo.bus.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.map
import ro.callevo.bus.domain.line.GetLinesUseCase

/**
 * View model for the bike lines UI.
 */
class BikeLinesViewModel(getLinesUseCase: GetLinesUseCase) : ViewModel() {
    // expose only the lines with bike support
    val lines = getLinesUseCase()
        .map { it.filter { line ->
            line.hasBikeSupport
        } }
}
