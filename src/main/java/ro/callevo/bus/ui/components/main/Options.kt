/*
 * Draws the options bar of the main screen: a button that switches between grid and list view,
 * placed above a row of four page buttons. All of it reads the pager's current page, so the
 * highlighted button and whether the toggle appears follow paging with no separate state. Clicks
 * are only passed up through the two callbacks, and the caller decides how the page and view type
 * change. ConstraintLayout places the two parts by layout id.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.google.accompanist.pager.PagerState
import ro.callevo.bus.R
import ro.callevo.bus.ui.viewmodel.ViewType

/**
 * These ids pair each child composable with its block in constraintSet, so both places must use
 * the same strings or that child's constraints are not applied.
 */
private const val VIEW_TYPE = "viewType"
private const val FILTER = "filter"

@Composable
fun Options(
    viewType: ViewType,
    onViewTypeChanged: (viewType: ViewType) -> Unit,
    pagerState: PagerState,
    onPageClick: (page: Int) -> Unit
) {
    val content = @Composable {
        // The view type switch is hidden on the favorites page
        if (pagerState.currentPage != 0) {
            // The click passes the other view type than the one shown.
            TextButton(
                onClick = {
                    onViewTypeChanged(if (viewType == ViewType.GRID) ViewType.LIST else ViewType.GRID)
                },
                modifier = Modifier.layoutId(VIEW_TYPE)
            ) {
                // The label reflects the current view type, not the one a click switches to.
                viewType.label()
            }
        }

        Row(
            modifier = Modifier.layoutId(FILTER),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Page indices 0 to 3 must follow the pager's page order. A button is checked only
            // while its page is the current one, so the selected page's button is the one that
            // stands out.
            OptionButton(
                checked = pagerState.currentPage == 0,
                drawableResourceId = R.drawable.ic_favorite,
                stringResourceId = R.string.favorites,
                onClick = {
                    onPageClick(0)
                }
            )
            OptionButton(
                checked = pagerState.currentPage == 1,
                drawableResourceId = R.drawable.ic_city,
                stringResourceId = R.string.zone_urban,
                onClick = {
                    onPageClick(1)
                }
            )
            OptionButton(
                checked = pagerState.currentPage == 2,
                drawableResourceId = R.drawable.ic_cottage,
                stringResourceId = R.string.zone_metropolitan,
                onClick = {
                    onPageClick(2)
                }
            )
            OptionButton(
                checked = pagerState.currentPage == 3,
                drawableResourceId = R.drawable.ic_bike,
                stringResourceId = R.string.bike_support,
                onClick = {
                    onPageClick(3)
                }
            )
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet(),
        modifier = Modifier.fillMaxWidth(),
        content = content
    )
}

/**
 * Only this ConstraintSet positions the content; the children carry just their layout ids.
 */
@Composable
private fun constraintSet(): ConstraintSet = ConstraintSet {
    val (viewTypeRef, filterRef) = createRefsFor(VIEW_TYPE, FILTER)

    constrain(viewTypeRef) {
        // Linking both start and end with no bias centres the toggle horizontally.
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // A bias of 0 pins the toggle to the top of the parent instead of centring it vertically.
        centerVerticallyTo(parent, 0.0f)
    }

    constrain(filterRef) {
        // With both sides linked, the row stays centred within the 16dp side margins when it is
        // narrower than the bar.
        start.linkTo(parent.start, 16.dp)
        end.linkTo(parent.end, 16.dp)
        // Anchoring the row to the toggle's bottom stacks the two parts so they do not overlap.
        top.linkTo(viewTypeRef.bottom)
    }
}
