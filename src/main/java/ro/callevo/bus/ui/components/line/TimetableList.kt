/*
 * Renders a scrollable timetable for a line, with a sticky header holding the line's two stop
 * names and one row per timetable pair showing its first and last times. nextIndex carries a
 * separate next-departure row for each column. Whenever the list or that index changes, the list
 * jumps near the earlier of the two. Rows before each column's index are drawn at half opacity.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ro.callevo.bus.model.Line
import ro.callevo.bus.model.Timetable

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TimetableList(line: Line, width: Double, timetables: List<Timetable.TimetablePair>, nextIndex: Pair<Int?, Int?>?) {
    // A null nextIndex means neither column has a next departure, so nothing is dimmed and no
    // scroll happens.
    val (nextIndexFirst, nextIndexLast) = nextIndex ?: Pair(null, null)
    val onSurface = MaterialTheme.colorScheme.onSurface
    val onSurface50 = onSurface.copy(alpha = 0.5f)


    val listState = rememberLazyListState()

    LaunchedEffect(timetables, nextIndex) {
        // Takes the earlier index, or whichever one is non-null; for example, (5, 3) gives 3.
        val targetIndex = when {
            nextIndexFirst == null -> nextIndexLast
            nextIndexLast == null -> nextIndexFirst
            else -> minOf(nextIndexFirst, nextIndexLast)
        }

        // Keep up to two earlier rows visible above the next departure
        if (targetIndex != null) {
            // A target of 3 scrolls to 1, and targets 0 to 2 clamp to 0.
            val safeIndex = (targetIndex - 2).coerceAtLeast(0)
            listState.scrollToItem(safeIndex)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxSize(),
        state = listState,
        reverseLayout = false,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        stickyHeader {
            TimetableHeader(line.inStopName, line.outStopName, Modifier.width(width.dp).fillMaxSize())
        }

        items(
            count = timetables.size,
            contentType = { null }
        ) { index ->
            val timetable = timetables[index]
            // A missing time renders as empty text.
            val firstItem = timetable.first ?: ""
            val lastItem = timetable.last ?: ""


            TimetableItem(
                index,
                firstItem,
                lastItem,
                if (nextIndexFirst != null && index < nextIndexFirst) onSurface50 else onSurface,
                if (nextIndexLast != null && index < nextIndexLast) onSurface50 else onSurface,
                Modifier.width(width.dp).fillMaxSize()
            )
        }
    }
}
