/*
 * Exposes only metropolitan-zone lines, filtered from every list the lines use case emits.
 */
package ro.callevo.bus.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.bus.domain.line.GetLinesUseCase
import ro.callevo.bus.model.Line

class MetropolitanLinesViewModel(
    getLinesUseCase: GetLinesUseCase
) : ViewModel() {

    /**
     * If no line is metropolitan, an empty list is emitted, not null.
     */
    val lines: Flow<List<Line>> = getLinesUseCase()
        .map { allLines ->
            allLines.filter { it.zone == Line.Zone.METROPOLITAN }
        }
}
