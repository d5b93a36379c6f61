/*
 * Builds the constraint set for a favourites row. It registers the "line" and "timetable"
 * references, then constrains the timetable relative to the line, so the line reference has to be
 * created first.
 */
package ro.callevo.bus.ui.components.main

import androidx.constraintlayout.compose.ConstraintSetScope

internal object FavoriteListConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        constraintSetScope.run {
            val line = createRefFor("line")
            val timetable = createRefFor("timetable")
            constrain(line, LineConstraint)
            constrain(timetable, TimetableConstraint(line))
        }
    }
}
