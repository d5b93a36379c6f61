/*
 * Constrains the "timetable" reference to fill the space the line leaves. Its start follows the
 * given line's end, its end meets the parent's end, and it spans the parent from top to bottom.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TimetableConstraint(private val line: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, margin = 0.dp)
            start.linkTo(line.end, margin = 0.dp)
            end.linkTo(parent.end, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            // The width equals the gap between the anchors, so a 100 dp parent with a 30 dp line
            // gives 70 dp.
            width = Dimension.fillToConstraints
        }
    }
}
