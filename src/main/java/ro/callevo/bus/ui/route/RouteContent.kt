/*
 * Renders a route screen as a heading, a wrapping row of chips and one content pane, all driven by
 * a single saved integer tab id. The id starts at the timetable for today and changes only through
 * chip clicks. The heading and the pane both switch on that id, so each tab constant needs a
 * branch in both places. Route data arrives read-only in RouteUiState, whose loading and error
 * flags override whichever tab is chosen. Stop clicks and retry requests go back to the caller
 * through the two callbacks.
 */
package ro.callevo.bus.ui.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.ic_left
import bus.composeapp.generated.resources.ic_location
import bus.composeapp.generated.resources.ic_right
import bus.composeapp.generated.resources.ic_sun
import bus.composeapp.generated.resources.ic_ticket
import bus.composeapp.generated.resources.ic_time_off
import bus.composeapp.generated.resources.ic_work
import bus.composeapp.generated.resources.map
import bus.composeapp.generated.resources.stops_round_way
import bus.composeapp.generated.resources.stops_way
import bus.composeapp.generated.resources.timetable_monday_friday
import bus.composeapp.generated.resources.timetable_saturday
import bus.composeapp.generated.resources.timetable_sunday
import kotlin.time.Clock
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.domain.Route
import ro.callevo.bus.domain.supportTicketPurchase
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.ChipButton
import ro.callevo.bus.ui.core.EmptyScreen
import ro.callevo.bus.ui.core.ErrorTryAgainScreen
import ro.callevo.bus.ui.core.LoadingScreen
import ro.callevo.bus.ui.route.stop.Stops
import ro.callevo.bus.ui.route.timetable.Timetable
import ro.callevo.bus.ui.util.isSaturday
import ro.callevo.bus.ui.util.isSunday
import buyTicket
import MapView

/**
 * Tab ids kept in the saved state. They only need to be distinct, and any stored value outside
 * this set makes the heading lookup throw.
 */
private const val TAB_TIMETABLE_MONDAY_FRIDAY = 1
private const val TAB_TIMETABLE_SATURDAY = 2
private const val TAB_TIMETABLE_SUNDAY = 3
private const val TAB_WAY_STOPS = 4
private const val TAB_ROUND_WAY_STOPS = 5
private const val TAB_MAP = 6

@Composable
fun RouteContent(
    state: RouteUiState,
    modifier: Modifier = Modifier,
    onTryAgain: () -> Unit,
    onStopClick: (String) -> Unit
) {
    // Initially select the timetable matching the current day
    val selectedTab = rememberSaveable {
        // rememberSaveable keeps the chosen tab across recomposition and recreation, so the day
        // check runs only when no saved value exists. For example, on a Saturday the first display
        // picks 2, and a later chip choice is kept even after the day changes.
        mutableIntStateOf(
            if (Clock.System.now().isSunday()) TAB_TIMETABLE_SUNDAY
            else if (Clock.System.now().isSaturday()) TAB_TIMETABLE_SATURDAY
            else TAB_TIMETABLE_MONDAY_FRIDAY
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingM),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The heading follows the selected tab. The else branch is reached only if the state
            // holds an id other than 1 to 6, which no chip here sets.
            val title = when (selectedTab.value) {
                TAB_TIMETABLE_MONDAY_FRIDAY -> Res.string.timetable_monday_friday
                TAB_TIMETABLE_SATURDAY -> Res.string.timetable_saturday
                TAB_TIMETABLE_SUNDAY -> Res.string.timetable_sunday
                TAB_WAY_STOPS -> Res.string.stops_way
                TAB_ROUND_WAY_STOPS -> Res.string.stops_round_way
                TAB_MAP -> Res.string.map
                else -> throw IllegalArgumentException()
            }
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.headlineMedium
            )
        }
        FlowRow(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingM)
                .padding(top = Dimens.spacingS, bottom = Dimens.spacingM)
        ) {
            // Each chip is marked selected when its id equals the current tab, and on click it
            // writes that id, which recomposes both the heading and the pane.
            ChipButton(selectedTab.value == TAB_TIMETABLE_MONDAY_FRIDAY, Res.drawable.ic_work, Res.string.timetable_monday_friday) { selectedTab.value = TAB_TIMETABLE_MONDAY_FRIDAY }
            ChipButton(selectedTab.value == TAB_TIMETABLE_SATURDAY, Res.drawable.ic_time_off, Res.string.timetable_saturday) { selectedTab.value = TAB_TIMETABLE_SATURDAY }
            ChipButton(selectedTab.value == TAB_TIMETABLE_SUNDAY, Res.drawable.ic_sun, Res.string.timetable_sunday) { selectedTab.value = TAB_TIMETABLE_SUNDAY }
            ChipButton(selectedTab.value == TAB_WAY_STOPS, Res.drawable.ic_right, Res.string.stops_way) { selectedTab.value = TAB_WAY_STOPS }
            ChipButton(selectedTab.value == TAB_ROUND_WAY_STOPS, Res.drawable.ic_left, Res.string.stops_round_way) { selectedTab.value = TAB_ROUND_WAY_STOPS }
            ChipButton(selectedTab.value == TAB_MAP, Res.drawable.ic_location, Res.string.map) { selectedTab.value = TAB_MAP }

            // The ticket chip appears only when a route is loaded and supports purchase. It is
            // never shown as selected and leaves the tab unchanged, calling buyTicket with the
            // route instead.
            if (state.route?.supportTicketPurchase == true) {
                ChipButton(false, Res.drawable.ic_ticket, Res.string.map) {
                    buyTicket(state.route)
                }
            }
        }
        // Loading is checked before error, and both before the tab, so a pending or failed load
        // hides every tab's content while the chips stay usable.
        if (state.isLoading) {
            LoadingScreen()
        } else if (state.isError) {
            ErrorTryAgainScreen(onTryAgain = onTryAgain)
        } else if (selectedTab.value == TAB_TIMETABLE_MONDAY_FRIDAY) {
            // Null and empty timetables both fall back to EmptyScreen, so the non-null assertion
            // below runs only after that check. The same pattern repeats for Saturday and Sunday,
            // and each table is drawn at 80% width, centred.
            if (state.timetableMondayFriday.isNullOrEmpty()) {
                EmptyScreen()
            } else {
                Timetable(
                    state.timetableMondayFriday!!,
                    Modifier
                        .fillMaxWidth(0.8f)
                        .align(Alignment.CenterHorizontally)
                )
            }
        } else if (selectedTab.value == TAB_TIMETABLE_SATURDAY) {
            if (state.timetableSaturday.isNullOrEmpty()) {
                EmptyScreen()
            } else {
                Timetable(
                    state.timetableSaturday!!,
                    Modifier
                        .fillMaxWidth(0.8f)
                        .align(Alignment.CenterHorizontally)
                )
            }
        } else if (selectedTab.value == TAB_TIMETABLE_SUNDAY) {
            if (state.timetableSunday.isNullOrEmpty()) {
                EmptyScreen()
            } else {
                Timetable(
                    state.timetableSunday!!,
                    Modifier
                        .fillMaxWidth(0.8f)
                        .align(Alignment.CenterHorizontally)
                )
            }
        } else if (selectedTab.value == TAB_WAY_STOPS) {
            // Unlike the timetables, only a null stop list gives EmptyScreen. An empty list is
            // still passed to Stops.
            if (state.stopsWay == null) {
                EmptyScreen()
            } else {
                // Without a loaded route, the stop list falls back to the Bus transport type.
                Stops(
                    state.stopsWay,
                    state.route?.transportType ?: Route.TransportType.Bus,
                    onStopClick = onStopClick
                )
            }
        } else if (selectedTab.value == TAB_ROUND_WAY_STOPS) {
            if (state.stopsRoundWay == null) {
                EmptyScreen()
            } else {
                Stops(
                    state.stopsRoundWay,
                    state.route?.transportType ?: Route.TransportType.Bus,
                    onStopClick = onStopClick
                )
            }
        } else if (selectedTab.value == TAB_MAP) {
            // The map needs shapes and stops for both directions, and if any of these four is null
            // nothing is drawn. Vehicle lists are passed through as they are, without a check.
            if (state.shapesWay == null || state.shapesRoundWay == null || state.stopsWay == null || state.stopsRoundWay == null) {
                EmptyScreen()
            } else {
                // Route clicks on the map are ignored, and stop clicks reach the same callback as
                // the stop lists.
                MapView(
                    modifier = Modifier,
                    values = PaddingValues(),
                    shapesWay = state.shapesWay,
                    shapesRoundWay = state.shapesRoundWay,
                    stopsWay = state.stopsWay,
                    stopsRoundWay = state.stopsRoundWay,
                    vehiclesWay = state.vehiclesWay,
                    vehiclesRoundWay = state.vehiclesRoundWay,
                    onRouteClick = {},
                    onStopClick = onStopClick
                )
            }
        }
    }
}
