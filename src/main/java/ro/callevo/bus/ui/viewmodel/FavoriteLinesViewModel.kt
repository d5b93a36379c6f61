/*
 * Exposes the user's favorite lines and, for one line, the departure times around now. Favorite
 * lines come from filtering the full line list by the favorite id set. Both timetable functions
 * pick today's timetable by day type and read the entry at its stored next index, or the one
 * before it, to give a forward and a backward time, with the mapping run on the Default
 * dispatcher.
 */
package ro.callevo.bus.ui.viewmodel

import androidx.lifecycle.ViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ro.callevo.bus.domain.favorite.GetFavoritesUseCase
import ro.callevo.bus.domain.line.GetLinesUseCase
import ro.callevo.bus.domain.timetable.GetTimetableUseCase
import ro.callevo.bus.isSaturday
import ro.callevo.bus.isSunday
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Timetable

class FavoriteLinesViewModel(
    getLinesUseCase: GetLinesUseCase,
    getFavoritesUseCase: GetFavoritesUseCase,
    private val getTimetableUseCase: GetTimetableUseCase
) : ViewModel() {
    
    private val allLines: Flow<List<Line>> = getLinesUseCase()
    private val favorites: Flow<Set<String>> = getFavoritesUseCase()
    
    // Combine to get only favorite lines
    private val lines: Flow<List<Line>> = combine(allLines, favorites) { allLinesList, favoritesSet ->
        allLinesList.filter { it.id in favoritesSet }
    }
    
    /**
     * combine emits only after both flows have emitted once, then again whenever either changes;
     * the result keeps the order of allLines.
     */
    fun getLines(): Flow<List<Line>> = lines
    
    /**
     * The day is read from Calendar on each emission, not once when the flow is built. Sunday is
     * checked before Saturday, and any other day uses MONDAY_FRIDAY; a null list or no matching
     * timetable gives Pair(null, null).
     */
    fun getNextTimetable(lineId: String): Flow<Pair<String?, String?>> {
        return getTimetableUseCase(lineId)
            .map { timetables ->
                if (Calendar.getInstance().isSunday()) {
                    timetables?.firstOrNull { it.type == Timetable.Type.SUNDAY }
                } else if (Calendar.getInstance().isSaturday()) {
                    timetables?.firstOrNull { it.type == Timetable.Type.SATURDAY }
                } else {
                    timetables?.firstOrNull { it.type == Timetable.Type.MONDAY_FRIDAY }
                }
            }
            .map { timetable ->
                val forwardTime = timetable?.nextIndex?.first?.let { index ->
                    timetable.timetable.toList().getOrNull(index)?.first
                }
                // Each direction has its own index: the first value of nextIndex picks the forward
                // entry's first field, and the second value picks the backward entry's last field.
                // An out-of-range index yields null instead of throwing.
                val backwardTime = timetable?.nextIndex?.second?.let { index ->
                    timetable.timetable.toList().getOrNull(index)?.last
                }
                Pair(forwardTime, backwardTime)
            }
            .flowOn(Dispatchers.Default)
    }
    
    fun getPreviousTimetable(lineId: String): Flow<Pair<String?, String?>> {
        return getTimetableUseCase(lineId)
            .map { timetables ->
                if (Calendar.getInstance().isSunday()) {
                    timetables?.firstOrNull { it.type == Timetable.Type.SUNDAY }
                } else if (Calendar.getInstance().isSaturday()) {
                    timetables?.firstOrNull { it.type == Timetable.Type.SATURDAY }
                } else {
                    timetables?.firstOrNull { it.type == Timetable.Type.MONDAY_FRIDAY }
                }
            }
            .map { timetable ->
                val forwardTime = timetable?.nextIndex?.first?.minus(1)?.let { index ->
                    timetable.timetable.toList().getOrNull(index)?.first
                }
                // Subtracting one picks the entry before the next departure; for example,
                // nextIndex (3, 0) reads entries 2 and -1, and getOrNull(-1) returns null, so the
                // backward time is null.
                val backwardTime = timetable?.nextIndex?.second?.minus(1)?.let { index ->
                    timetable.timetable.toList().getOrNull(index)?.last
                }
                Pair(forwardTime, backwardTime)
            }
            .flowOn(Dispatchers.Default)
    }
}
