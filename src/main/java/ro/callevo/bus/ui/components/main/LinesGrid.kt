/*
 * Shows a list of lines as a fixed grid of square cells. Each cell is drawn by CollapsedLine and
 * is clickable. Cell size is derived from the current screen width. Taps pass the tapped Line to
 * onLineClick.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ro.callevo.bus.model.Line

const val GRID_COLUMN = 5

@Composable
fun LinesGrid(
    lines: List<Line>,
    onLineClick: (Line) -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    // With a 360dp wide screen, cellSize is 360 / 5 - 2 × 5 = 62dp; this padding also feeds
    // contentPadding below, while the 8dp spacing between cells is not subtracted.
    val padding = 5.dp
    // Square cell: screen width split into GRID_COLUMN columns, minus padding on both sides
    val cellSize = (configuration.screenWidthDp.dp / GRID_COLUMN) - (padding * 2)
    LazyVerticalGrid(
        modifier = modifier.fillMaxSize(),
        columns = GridCells.Fixed(GRID_COLUMN),
        contentPadding = PaddingValues(padding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // remember keyed on both onLineClick and line keeps the same click lambda across
        // recompositions and rebuilds it only when either changes, so clickable is not handed a
        // new lambda each time.
        items(lines) { line ->
            val onClick = remember(onLineClick, line) {
                {
                    onLineClick(line)
                }
            }
            CollapsedLine(
                modifier = Modifier
                    .size(cellSize)
                    .clickable(onClick = onClick),
                line = line
            )
        }
    }
}
