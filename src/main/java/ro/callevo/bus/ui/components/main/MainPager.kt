/*
 * Shows four swipeable pages of transit lines, each fed by its own Koin-provided view model, whose
 * flows are collected as Compose state. Page 0 lists favorites, and pages 1 to 3 show urban,
 * metropolitan and bike lines in the layout chosen by viewType. The caller owns the pager state
 * and handles line clicks.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.BikeLinesViewModel
import ro.callevo.bus.ui.viewmodel.FavoriteLinesViewModel
import ro.callevo.bus.ui.viewmodel.MetropolitanLinesViewModel
import ro.callevo.bus.ui.viewmodel.UrbanLinesViewModel
import ro.callevo.bus.ui.viewmodel.ViewType

@ExperimentalPagerApi
@Composable
fun HomePager(pagerState: PagerState, viewType: ViewType, onLineClick: (Line) -> Unit){

    val favoritesViewModel = koinViewModel<FavoriteLinesViewModel>()
    // Every collected list starts empty, so a page shows no lines until its flow first emits.
    val favoriteLines by favoritesViewModel.getLines().collectAsState(initial = emptyList())

    val urbanLinesViewModel = koinViewModel<UrbanLinesViewModel>()
    val urbanLines by urbanLinesViewModel.lines.collectAsState(initial = emptyList())

    val metropolitanLinesViewModel = koinViewModel<MetropolitanLinesViewModel>()
    val metropolitanLines by metropolitanLinesViewModel.lines.collectAsState(initial = emptyList())

    val bikeLinesViewModel = koinViewModel<BikeLinesViewModel>()
    val bikeLines by bikeLinesViewModel.lines.collectAsState(initial = emptyList())
    // Must match the pages handled in the when block below (0 to 3); a higher page index would
    // render nothing.
    val pageCount = 4

    HorizontalPager(count = pageCount, state = pagerState) { page ->
        when (page){
            // Favorites ignore viewType and always use FavoritesList.
            0 -> FavoritesList(favoriteLines, onLineClick)
            1 -> {
                ViewTypeLines(viewType, lines = urbanLines, onLineClick)
            }
            2 -> {
                ViewTypeLines(viewType, lines = metropolitanLines, onLineClick)
            }
            3 -> {
                ViewTypeLines(viewType, lines = bikeLines, onLineClick)
            }
        }
    }
}

@Composable
private fun ViewTypeLines(type: ViewType, lines: List<Line>, onLineClick: (Line) -> Unit){
    // Any ViewType other than LIST or GRID falls to else and renders nothing.
    when (type){
        ViewType.LIST -> LinesList(lines, onLineClick)
        ViewType.GRID -> LinesGrid(lines, onLineClick)
        else -> {}
    }
}
