/*
 * Pins the "line" reference to the parent's top, start and bottom with no margins and keeps its
 * width to its content.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object LineConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            width = Dimension.wrapContent
        }
    }
}
