/*
 * Shows a route timetable as a scrolling list of paired times, one column per direction, under a
 * sticky header naming both stops. Each column dims the rows before its own next-departure index.
 * Whenever a new timetable arrives, the list jumps near the earlier of the two upcoming rows.
 */
package ro.callevo.bus.ui.route.timetable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlin.math.min
import ro.callevo.bus.ui.route.RouteUiState

@Composable
fun Timetable(
    timetable: RouteUiState.Timetable,
    modifier: Modifier = Modifier
) {
    val lazyListState = rememberLazyListState()
    val textColor = MaterialTheme.colorScheme.onSurface
    // Rows that have already passed reuse the text colour at half opacity.
    val pastColor = textColor.copy(alpha = 0.5f)
    // Keyed on the timetable value, so the scroll runs again only when a different timetable is
    // supplied.
    LaunchedEffect(timetable) {
        // Scroll to the earliest upcoming departure, leaving two rows above it
        val index = min(timetable.indexOfFirstNext, timetable.indexOfSecondNext) - 2
        // For example, next indices 5 and 8 give 3. A result below zero means an upcoming row is
        // near the top, so no scroll happens.
        if (index >= 0) {
            lazyListState.scrollToItem(index)
        }
    }
    LazyColumn(
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        stickyHeader {
            TimetableHeader(
                wayStop = timetable.stopWay,
                roundWayStop = timetable.stopRoundWay,
                modifier = Modifier.fillMaxSize()
            )
        }
        // An empty list still shows the header, with a single "None" row below it.
        if (timetable.timetables.isEmpty()) {
            item {
                Text(
                    text = "None",
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            itemsIndexed(
                items = timetable.timetables,
                key = { index, _ -> index }
            ) { index, times ->
                TimetableItem(
                    index,
                    firstText = times.first,
                    secondText = times.second,
                    firstColor = if (index < timetable.indexOfFirstNext) pastColor else textColor,
                    secondColor = if (index < timetable.indexOfSecondNext) pastColor else textColor,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
