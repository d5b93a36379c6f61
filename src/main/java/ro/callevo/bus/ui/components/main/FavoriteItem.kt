/*
 * Composables for the favourites list. Each row places a clickable line badge and its previous and
 * next departures in a ConstraintLayout, and a separate banner opens an external notice page.
 * Departure data comes from two FavoriteLinesViewModel flows keyed by the line id. They are
 * collected as Compose state starting from a pair of nulls, so FavoriteTimetables must handle null
 * entries until the flows emit.
 */
package ro.callevo.bus.ui.components.main

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ro.callevo.bus.R
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.FavoriteLinesViewModel

/**
 * One favourite row, laid out with the "line" / "timetable" constraint set.
 */
@Composable
fun FavoriteItem(line: Line, height: Dp, onLineClick: (Line) -> Unit, viewModel: FavoriteLinesViewModel) {
    ConstraintLayout(favoriteConstraintSet(), Modifier.fillMaxWidth().height(height)) {
        // height.value is the Dp's plain number, e.g. 64.dp passes 64f, which later sets the
        // square badge size.
        FavoriteLineContent(line, height.value, onLineClick, viewModel)
    }
}

/**
 * The line badge (layoutId "line") and its previous and next departures (layoutId "timetable").
 */
@Composable
fun FavoriteLineContent(line: Line, height: Float, onLineClick: (Line) -> Unit, viewModel: FavoriteLinesViewModel) {
    // remember keyed on line.id keeps the same flow across recompositions and builds a new one
    // only when the row shows a different line, so collection is not restarted on every
    // recomposition.
    val nextTimetable by remember(line.id) { viewModel.getNextTimetable(line.id) }
        .collectAsState(initial = null to null)
    val previousTimetable by remember(line.id) { viewModel.getPreviousTimetable(line.id) }
        .collectAsState(initial = null to null)

    // These layoutId values must match the names in favoriteConstraintSet, or the badge and
    // timetables are not placed by the constraints.
    CollapsedLine(
        line,
        Modifier
            .layoutId("line")
            .size(height.dp)
            .clickable { onLineClick(line) }
    )
    FavoriteTimetables(line, nextTimetable, previousTimetable, Modifier.layoutId("timetable"))
}

/**
 * A card with the notice text; a tap opens the notice page.
 */
@Composable
fun GreenFridayBanner(context: Context) {
    // A tap passes a fixed page address and the given context to openWebLink.
    Card(onClick = { openWebLink(context, Uri.parse("https://ctpcj.ro/index.php/ro/despre-noi/stiri/vinerea-verde/1442")) }, modifier = Modifier.fillMaxWidth()) {
        // The text fills the card width and is centred, so short notices sit in the middle of the
        // card.
        Text(
            text = stringResource(R.string.green_friday),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}
