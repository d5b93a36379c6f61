/*
 * Finds a route by id and, if it exists, fetches its timetables; an unknown id yields null without
 * calling the timetable repository.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.TimetableRepository

class GetRouteTimetablesUseCase(
    private val routeRepository: RouteRepository,
    private val timetableRepository: TimetableRepository,
) {
    suspend operator fun invoke(id: String): RouteTimetables? {
        val routes = routeRepository.getRoutes()
        return routes.find { it.routeId == id }
            ?.let {
                // The whole route object is passed to the repository, not just its id.
                timetableRepository.getTimetables(it)
            }
    }
}
