/*
 * Renders one favourites row. It takes the Line at the given index and draws it with
 * FavoriteLineContent inside a ConstraintLayout laid out by favoriteConstraintSet(). Every row
 * gets the same height, click callback and view model.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.FavoriteLinesViewModel

// One row of the favourites list, laid out with the "line" / "timetable" constraint set.
class FavoriteListItemContent(private val items: List<Line>, private val height: Float, private val onLineClick: (Line) -> Unit, private val viewModel: FavoriteLinesViewModel) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until items.size, or the list access throws.
        val item = items[index]

        // The tween spec animates the move whenever the constraint set changes.
        ConstraintLayout(
            favoriteConstraintSet(),
            Modifier.fillMaxWidth(),
            animationSpec = tween()
        ) {
            FavoriteLineContent(
                item,
                height,
                onLineClick,
                viewModel
            )
        }
    }
}
