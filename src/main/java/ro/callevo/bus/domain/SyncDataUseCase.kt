/*
 * Refreshes route, timetable, trip, shape, stop and stop-time data by calling each repository
 * getter with false inside one supervisorScope. Routes load first because one timetable request
 * starts per route; the other four getters then run concurrently alongside those timetable jobs.
 */
package ro.callevo.bus.domain

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TimetableRepository
import ro.callevo.bus.data.repository.TripRepository

class SyncDataUseCase(
    private val routeRepository: RouteRepository,
    private val stopRepository: StopRepository,
    private val timetableRepository: TimetableRepository,
    private val shapeRepository: ShapeRepository,
    private val tripRepository: TripRepository,
    private val stopTimeRepository: StopTimeRepository
) {
    /**
     * @return true once all sync jobs have finished.
     */
    suspend operator fun invoke(): Boolean {
        supervisorScope {
            val jobs = buildList {
                // Awaited at once, so no other job starts until routes arrive; an empty route list
                // simply yields no timetable jobs.
                val routes = async { routeRepository.getRoutes(false) }.await()
                addAll(routes.map { async { timetableRepository.getTimetables(it, false) } })
                add(async { tripRepository.getTrips(false) })
                add(async { shapeRepository.getShapes(false) })
                add(async { stopRepository.getStops(false) })
                add(async { stopTimeRepository.getStopTimes(false) })
            }
            // A failed job makes awaitAll throw, which fails the scope and cancels the remaining
            // jobs, so invoke throws instead of returning.
            jobs.awaitAll() // Wait for all sync jobs to finish
        }
        return true
    }
}
