/*
 * Renders one striped two-column row where each cell takes half the width through weight 1f and
 * uses its own caller-supplied colour. The index only picks the background: when index % 2 is 0
 * the row uses surfaceVariant, otherwise background. For example, indices 0, 1 and 2 give
 * surfaceVariant, background and surfaceVariant. Passing consecutive indices therefore alternates
 * the shading.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TimetableItem(
    index: Int,
    firstText: String,
    lastText: String,
    firstTextColor: Color,
    lastTextColor: Color,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxSize()
            // Alternate row background by index
            .background(if (index % 2 == 0) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.background
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 2.dp padding and bodyMedium style make these rows tighter than the header, which
        // uses 5.dp and bodyLarge.
        Text(
            text = firstText,
            modifier = Modifier
                .weight(1f)
                .padding(2.dp),
            color = firstTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = lastText,
            modifier = Modifier
                .weight(1f)
                .padding(2.dp),
            color = lastTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
