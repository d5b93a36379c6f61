package ro.callevo.bus.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.callevo.bus.domain.favorite.GetFavoritesUseCase
import ro.callevo.bus.domain.favorite.ToggleFavoritesUseCase
import ro.callevo.bus.domain.line.GetLineStationsUseCase
import ro.callevo.bus.domain.line.GetLineUseCase
import ro.callevo.bus.domain.sync.GetLastSyncUseCase
import ro.callevo.bus.domain.sync.GetSyncOneTimeUseCase
import ro.callevo.bus.domain.sync.StartSyncOneTimeUseCase
import ro.callevo.bus.domain.timetable.GetTimetableUseCase
import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Station
import ro.callevo.bus.model.Timetable

/**
 * View model for the line UI.
 */
class LineViewModel(
    private val getLineUseCase: GetLineUseCase,
    private val getTimetableUseCase: GetTimetableUseCase,
    private val getLineStationsUseCase: GetLineStationsUseCase,
    getLastSyncUseCase: GetLastSyncUseCase,
    getSyncOneTimeUseCase: GetSyncOneTimeUseCase,
    private val startSyncOneTimeUseCase: StartSyncOneTimeUseCase,
    private val toggleFavoritesUseCase: ToggleFavoritesUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase
) : ViewModel() {
    // expose the last sync date
    val lastSync = getLastSyncUseCase().map { date ->
        date?.let {
            // A formatter is built per emission, so each value uses the current default locale; a
            // null date passes through as null.
            val df: DateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            df.format(it)
        }
    }

    // expose the status of the one-time sync
    val syncStatus = getSyncOneTimeUseCase()

    /**
     * Returns a Flow of Line based on the provided lineId
     *
     * @param lineId The unique identifier of the line.
     */
    fun getLine(lineId: String): Flow<Line?> = getLineUseCase(lineId)

    /**
     * Returns a Flow of Timetable based on the provided lineId
     *
     * @param lineId The unique identifier of the line.
     */
    fun getTimetable(lineId: String): Flow<List<Timetable>?> = getTimetableUseCase(lineId)

    /**
     * Returns a Flow of Station based on the provided lineId
     *
     * @param lineId The unique identifier of the line.
     */
    fun getStations(lineId: String): Flow<List<Station>> = getLineStationsUseCase(lineId)

    /**
     * Start the sync one-time.
     */
    fun startSync() {
        // Called outside any coroutine, so this use case call does not suspend.
        startSyncOneTimeUseCase()
    }

    /**
     * Toggle the favorite state of a line.
     */
    fun setFavorite(line: Line) {
        // Launched in viewModelScope, so the toggle is cancelled if the view model is cleared.
        // Each call launches its own coroutine, and nothing here orders concurrent toggles.
        viewModelScope.launch { toggleFavoritesUseCase(line) }
    }

    /**
     * Check if a line is a favorite.
     */
    fun isFavorite(line: Line): Flow<Boolean> = getFavoritesUseCase().map {
        // Favorites match by id only, so any Line with the same id counts. An empty favorites list
        // yields false.
        it.any { id -> id == line.id }
    }
}
