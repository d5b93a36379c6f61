/*
 * Shows one line's previous and next times above its two stop names, in two side-by-side columns.
 * FavoriteTimetables emits six children, each tagged with a layout id, and constraintSet places
 * them by those same ids. The private string constants at the end are the only link between a
 * child and its constraints. In each timetable pair, the first value goes to the in-stop column
 * and the second to the out-stop column. A null time is shown as "-".
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.layoutId
import ro.callevo.bus.model.Line

@Composable
fun FavoriteTimetables(
    line: Line,
    nextTimetable: Pair<String?, String?>,
    previousTimetable: Pair<String?, String?>,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        constraintSet = constraintSet(),
        modifier = modifier
    ) {
        // The Box, not the Text, carries the layout id. The stop-name box is what the time columns
        // align their start and end to.
        Box(modifier = Modifier.layoutId(IN_STOP)) {
            Text(
                text = line.inStopName,
                fontStyle = FontStyle.Italic,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        Box(modifier = Modifier.layoutId(OUT_STOP)) {
            Text(
                text = line.outStopName,
                fontStyle = FontStyle.Italic,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        // The elvis fallback means a missing time still takes up a row, so the layout does not
        // collapse.
        Text(
            text = nextTimetable.first ?: "-",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.layoutId(NEXT_IN_STOP_TIME),
        )
        Text(
            text = nextTimetable.second ?: "-",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.layoutId(NEXT_OUT_STOP_TIME),
        )
        // Previous times use the smaller body style with a strike-through and the outline colour,
        // which sets them apart from the bold next times below them.
        Text(
            text = previousTimetable.first ?: "-",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.LineThrough),
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier.layoutId(PREVIOUS_IN_STOP_TIME),
        )
        Text(
            text = previousTimetable.second ?: "-",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.LineThrough),
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier.layoutId(PREVIOUS_OUT_STOP_TIME),
        )
    }
}

@Composable
private fun constraintSet(): ConstraintSet {
    // Each constraint block links to refs created from the same constants the composable used with
    // layoutId.
    return ConstraintSet {
        val inStop = createRefFor(IN_STOP)
        val outStop = createRefFor(OUT_STOP)
        val nextInStopTime = createRefFor(NEXT_IN_STOP_TIME)
        val nextOutStopTime = createRefFor(NEXT_OUT_STOP_TIME)
        val previousInStopTime = createRefFor(PREVIOUS_IN_STOP_TIME)
        val previousOutStopTime = createRefFor(PREVIOUS_OUT_STOP_TIME)

        // Time columns take their horizontal edges from their stop box, and fillToConstraints
        // makes each time exactly as wide as the stop name below it. Vertically they stack from
        // the parent top: previous, then next 4.dp lower, then the stop name. Stops depend on
        // times only vertically and times on stops only horizontally, so the constraints never
        // form a loop.
        constrain(previousInStopTime) {
            top.linkTo(parent.top)
            start.linkTo(inStop.start)
            end.linkTo(inStop.end)

            width = Dimension.fillToConstraints
        }
        constrain(nextInStopTime) {
            top.linkTo(previousInStopTime.bottom, 4.dp)
            start.linkTo(previousInStopTime.start)
            end.linkTo(previousInStopTime.end)

            width = Dimension.fillToConstraints
        }
        constrain(previousOutStopTime) {
            top.linkTo(parent.top)
            start.linkTo(outStop.start)
            end.linkTo(outStop.end)

            width = Dimension.fillToConstraints
        }
        constrain(nextOutStopTime) {
            top.linkTo(previousOutStopTime.bottom, 4.dp)
            start.linkTo(previousOutStopTime.start)
            end.linkTo(previousOutStopTime.end)

            width = Dimension.fillToConstraints
        }
        // inStop and outStop are linked to each other and to the parent edges, which forms a
        // horizontal chain. The chain spreads the two stop columns across the width.
        constrain(inStop) {
            top.linkTo(nextInStopTime.bottom)
            start.linkTo(parent.start)
            end.linkTo(outStop.start)
        }
        constrain(outStop) {
            top.linkTo(nextOutStopTime.bottom)
            start.linkTo(inStop.end)
            end.linkTo(parent.end)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewTimetables() {
    // Sample data shows a bold next pair under a struck-through previous pair.
    FavoriteTimetables(
        line = Line("24B", Line.Zone.URBAN, Line.Type.TRAM, true, "", "", "", ""),
        nextTimetable = "10:34" to "10:40",
        previousTimetable = "10:25" to "10:30"
    )
}

/**
 * Each id must be unique and used on both sides. A child whose id has no constraint is left
 * unplaced.
 */
private const val IN_STOP = "inStop"
private const val OUT_STOP = "outStop"
private const val NEXT_IN_STOP_TIME = "nextInStopTime"
private const val NEXT_OUT_STOP_TIME = "nextOutStopTime"
private const val PREVIOUS_IN_STOP_TIME = "previousInStopTime"
private const val PREVIOUS_OUT_STOP_TIME = "previousOutStopTime"
