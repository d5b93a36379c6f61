/*
 * Draws a two-column header bar on the secondary theme color, with wayStop and roundWayStop as
 * bold, centered labels of equal width.
 */
package ro.callevo.bus.ui.route.timetable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
public fun TimetableHeader(
  wayStop: String,
  roundWayStop: String,
  modifier: Modifier = Modifier,
) {
  // fillMaxSize takes all the space the caller's modifier leaves, so the height comes from the
  // parent's constraints, and defaultMinSize only sets a 40dp minimum width.
  Row(modifier = modifier.fillMaxSize().defaultMinSize(minWidth = 40.dp).background(MaterialTheme.colorScheme.secondary)) {
      // Equal weight 1f on both labels splits the row in half, so a 300dp row gives each label
      // 150dp before its 5dp padding.
      Text(
        text = wayStop,
        modifier = Modifier.weight(1f).padding(5.dp).align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.onSecondary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
      )
      Text(
        text = roundWayStop,
        modifier = Modifier.weight(1f).padding(5.dp).align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.onSecondary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
      )
    }
}
