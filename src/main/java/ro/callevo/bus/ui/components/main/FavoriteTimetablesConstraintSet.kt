/*
 * Describes a ConstraintLayout arrangement in which a left column holds four stacked time rows and
 * a right column holds two stop labels, each beside its pair of times. Composables are matched to
 * references by their string layout ids. A vertical guideline divides the two columns, and each
 * right-side label is anchored to the top and bottom of its two time rows.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

internal object FavoriteTimetablesConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        // These ids must equal the layoutId strings given to the child composables.
        val inStopRef = scope.createRefFor("inStop")
        val outStopRef = scope.createRefFor("outStop")
        val nextInStopRef = scope.createRefFor("nextInStopTime")
        val nextOutStopRef = scope.createRefFor("nextOutStopTime")
        val previousInStopRef = scope.createRefFor("previousInStopTime")
        val previousOutStopRef = scope.createRefFor("previousOutStopTime")

        // The guideline sits at 56% of the parent width, so a 360dp-wide parent splits at 201.6dp.
        val startGuideline = scope.createGuidelineFromStart(0.56f)
        scope.constrain(previousInStopRef) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(nextInStopRef.bottom)
            end.linkTo(startGuideline)
        }
        scope.constrain(nextInStopRef) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(previousInStopRef.bottom)
            bottom.linkTo(previousOutStopRef.top)
            end.linkTo(startGuideline)
        }
        scope.constrain(previousOutStopRef) {
            start.linkTo(parent.start, 16.dp)
            // The 16dp top margin opens a gap between the "in" pair and the "out" pair of times.
            top.linkTo(nextInStopRef.bottom, 16.dp)
            bottom.linkTo(nextOutStopRef.top)
            end.linkTo(startGuideline)
        }
        scope.constrain(nextOutStopRef) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(previousOutStopRef.bottom)
            bottom.linkTo(parent.bottom)
            end.linkTo(startGuideline)
        }
        scope.constrain(inStopRef) {
            start.linkTo(startGuideline)
            top.linkTo(previousInStopRef.top)
            bottom.linkTo(nextInStopRef.bottom)
            end.linkTo(parent.end, 16.dp)
            // fillToConstraints makes the label exactly as wide as the space from the guideline to
            // the 16dp end margin.
            width = Dimension.fillToConstraints
        }
        scope.constrain(outStopRef) {
            start.linkTo(startGuideline)
            top.linkTo(previousOutStopRef.top)
            bottom.linkTo(nextOutStopRef.bottom)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
        }
    }

}
