/*
 * Shows a scrollable vertical list of lines, drawing each as an ExpandedLine that passes its own
 * Line to onLineClick when tapped.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ro.callevo.bus.model.Line

@Composable
fun LinesList(lines: List<Line>,onLineClick:(Line) -> Unit) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Row height follows screen width rather than content, so a 400dp-wide screen gives 80dp rows.
    val itemHeight = screenWidth / 5
    // Fills the available space, with 5dp padding around the content and 8dp gaps between rows.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(5.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows are composed only as they scroll into view, and an empty list shows no rows.
        items(lines) { line ->
            ExpandedLine(
                line = line,
                modifier = Modifier
                    .height(itemHeight)
                    .fillMaxWidth()
                    .clickable { onLineClick(line) })
        }
    }
}
