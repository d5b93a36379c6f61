/*
 * Bundles the state for the home UI: route and stop lists, the selected tab, a stop text filter,
 * grid or list layout, and loading and error flags.
 */
package ro.callevo.bus.ui.home

import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.Stop

data class HomeUiState(
    val routes: List<Route>,
    val stops: List<Stop>,
    val routeFilter: Tab,
    val stopFilter: String,
    val viewType: ViewType,
    val isLoading: Boolean,
    val isError: Boolean,
) {
    sealed interface ViewType {
        data object Grid : ViewType
        data object List : ViewType
    }

    sealed interface Tab {
        data object All : Tab
        data object Favorite : Tab
        data object Stops : Tab
        data object Urban : Tab
        data object Express : Tab
        data object Metropolitan : Tab
        data object School : Tab
        data object Bike : Tab
    }

    /**
     * Only routes is checked, so this is true while stops still has entries.
     */
    val isEmpty: Boolean
        get() = routes.isEmpty()
}
