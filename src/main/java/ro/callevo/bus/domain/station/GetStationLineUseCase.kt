/*
 * Streams the lines that serve one station, sorted with LineComparator each time the repository
 * emits a changed list.
 */
package ro.callevo.bus.domain.station

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ro.callevo.bus.data.repository.StationRepository
import ro.callevo.bus.domain.LineComparator
import ro.callevo.bus.model.Line

class GetStationLineUseCase(private val repository: StationRepository) {

    operator fun invoke(id: String): Flow<List<Line>> {
        // distinctUntilChanged skips re-sorting equal consecutive lists, and flowOn moves the
        // repository flow, the filter and the sort onto Dispatchers.Default.
        return repository.getStationLines(id)
            .distinctUntilChanged()
            .map { list ->
                list.sortedWith(LineComparator())
            }
            .flowOn(Dispatchers.Default)
    }
}
