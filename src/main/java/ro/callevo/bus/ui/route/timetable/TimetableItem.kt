/*
 * Draws one timetable row as two equal-width, centered cells, each with its own text color, on a
 * background that alternates with the row index.
 */
package ro.callevo.bus.ui.route.timetable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
public fun TimetableItem(
  index: Int,
  firstText: String,
  secondText: String,
  firstColor: Color,
  secondColor: Color,
  modifier: Modifier = Modifier,
) {
  // Alternate the row background by index
  val background: Color = if (index % 2 == 0) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.background
    // An even index gives surfaceVariant and an odd one gives background, so rows 0, 1 and 2 come
    // out striped, and a negative odd index also gets background because -1 % 2 is -1.
    Row(modifier = modifier.fillMaxSize().background(background)) {
      // Both cells take weight 1f, so the row splits evenly whatever the text length, and long
      // text wraps within its half.
      Text(
        text = firstText,
        modifier = Modifier.weight(1f).padding(2.dp),
        color = firstColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
      )
      Text(
        text = secondText,
        modifier = Modifier.weight(1f).padding(2.dp),
        color = secondColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
}
