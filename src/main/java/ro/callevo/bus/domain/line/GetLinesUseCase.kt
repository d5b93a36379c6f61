package ro.callevo.bus.domain.line

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.repository.LineRepository
import ro.callevo.bus.model.Line

/**
 * Lines come in repository order. LineComparator is not applied here.
 */
class GetLinesUseCase(private val repository: LineRepository) {
    /**
     * Retrieves all lines from the repository.
     *
     * @return Flow of lines.
     */
    operator fun invoke(): Flow<List<Line>> = repository.getLines()
}
