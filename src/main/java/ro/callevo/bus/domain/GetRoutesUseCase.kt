/*
 * Use case that hands back the route list from RouteRepository unchanged.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.repository.RouteRepository

class GetRoutesUseCase(
    private val repository: RouteRepository
) {
    suspend operator fun invoke(): List<Route> = repository.getRoutes()
}
