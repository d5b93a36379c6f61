/*
 * Line badges: CollapsedLine draws the id on a rounded, primary-coloured box, and ExpandedLine
 * puts that badge beside the route's long name and its two end stops.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ro.callevo.bus.model.Line

/**
 * The line number on a rounded badge.
 */
@Composable
fun CollapsedLine(line: Line, modifier: Modifier = Modifier) {
    // The background is appended to the caller's modifier, so it fills whatever size the caller
    // sets, e.g. the square size given in FavoriteLineContent.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = line.id, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
    }
}

/**
 * The line badge followed by the route name and its two end stops.
 */
@Composable
fun ExpandedLine(line: Line, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // fillMaxHeight combined with aspectRatio 1 makes the badge a square as tall as the row,
        // e.g. a 56 dp row gives a 56 dp square.
        CollapsedLine(line, Modifier.fillMaxHeight().aspectRatio(1f))
        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = line.routeLongName, fontWeight = FontWeight.Bold)
            // The end stops are joined with a spaced hyphen, e.g. "A - B".
            Text(text = "${line.inStopName} - ${line.outStopName}", fontStyle = FontStyle.Italic)
        }
    }
}
