/*
 * Finds the route with the given id on the default dispatcher and picks today's timetable. It
 * pairs the first value of the next entry with the second value of the entry after it, and adds
 * both stop fields. Any missing piece yields null.
 */
package ro.callevo.bus.domain

import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.TimetableRepository
import ro.callevo.bus.ui.util.indexOfFirstNext
import ro.callevo.bus.ui.util.indexOfSecondNext
import ro.callevo.bus.ui.util.isSaturday
import ro.callevo.bus.ui.util.isSunday

class GetRouteNextTimetablesUseCase(
	private val routeRepository: RouteRepository,
	private val timetableRepository: TimetableRepository
) {
	suspend operator fun invoke(id: String) = withContext(Dispatchers.Default) {
		val route = routeRepository.getRoutes()
			.find { it.routeId == id }
			?: return@withContext null

		// Sunday is checked before Saturday, and every other day falls back to the Monday–Friday
		// table.
		val day = when {
			Clock.System.now().isSunday() -> RouteTimetables.Day.Sunday
			Clock.System.now().isSaturday() -> RouteTimetables.Day.Saturday
			else -> RouteTimetables.Day.MondayFriday
		}

		val timetable = timetableRepository.getTimetables(route).timetables
			.find { it.day == day }?.let {
				// A missing entry or a null first value makes this let return null. So does a
				// missing second value, which leaves timetable null.
				it.timetables.getOrNull(it.indexOfFirstNext)?.let { first ->
					val firstTime = first.first ?: return@let null
					val second = it.timetables.getOrNull(it.indexOfSecondNext)?.second
						?: return@let null
					Triple(it, firstTime to second, it.stopWay to it.stopRoundWay)
				}
			}

		if (timetable == null) {
			return@withContext null
		}

		RouteNextTimetables(
			day = day,
			timetables = timetable.second,
			stopWay = timetable.third.first,
			stopRoundWay = timetable.third.second
		)
	}
}
