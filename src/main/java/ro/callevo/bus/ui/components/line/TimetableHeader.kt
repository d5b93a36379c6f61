/*
 * Draws a single heading bar in the theme's secondary colour that splits its width evenly between
 * the inStop and outStop labels. Each label is a bold, centred bodyLarge Text with weight 1f. Each
 * cell therefore gets half the row regardless of how long its string is, and a long name wraps
 * inside its half instead of pushing the other label aside.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TimetableHeader(
    inStop: String,
    outStop: String,
    modifier: Modifier
) {
    // The caller's modifier comes first in the chain, so any size or padding it carries is applied
    // before fillMaxSize stretches the row to the remaining space.
    Row(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.secondary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // CenterVertically overrides the row's Top alignment for this cell, so if one label wraps
        // to two lines the shorter one stays vertically centred beside it.
        Text(
            text = inStop,
            modifier = Modifier
                .weight(1f)
                .padding(5.dp)
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSecondary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // Keep these settings identical to the first cell; changing weight or padding on only one
        // cell makes the two columns unequal in width.
        Text(
            text = outStop,
            modifier = Modifier
                .weight(1f)
                .padding(5.dp)
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSecondary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
