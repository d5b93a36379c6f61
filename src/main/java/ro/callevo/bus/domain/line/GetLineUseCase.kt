package ro.callevo.bus.domain.line

import kotlinx.coroutines.flow.Flow

import ro.callevo.bus.data.repository.LineRepository
import ro.callevo.bus.model.Line

/**
 * The flow's element type is nullable, so collectors must handle a line that is not found.
 */
class GetLineUseCase(private val repository: LineRepository) {
    /**
     * Retrieves the line with the specified ID.
     *
     * @param id The line ID to retrieve.
     *
     * @return The line with the specified ID.
     */
    operator fun invoke(id: String): Flow<Line?> = repository.getLine(id)
}
