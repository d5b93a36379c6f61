/*
 * Wraps the LineRepository resolved from the Koin scope in a GetLinesUseCase.
 */
package ro.callevo.bus.di

import ro.callevo.bus.data.repository.LineRepository
import ro.callevo.bus.domain.line.GetLinesUseCase

internal val GetLinesUseCaseDefinition: KoinDefinition<GetLinesUseCase> = { scope, _ ->
    GetLinesUseCase(scope.get<LineRepository>())
}
