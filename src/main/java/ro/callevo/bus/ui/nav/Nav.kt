/*
 * Defines the app's navigation graph: a sealed set of serializable destinations and a composable
 * that hosts them, starting at Home. Each screen gets callbacks that either push a destination
 * carrying the clicked id or pop back, so the controller stays inside this function. Route and
 * Stop keep their id as a route argument, which toRoute reads back when the entry is shown.
 */
package ro.callevo.bus.ui.nav

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import ro.callevo.bus.ui.home.HomeRoute
import ro.callevo.bus.ui.live.LiveRoute
import ro.callevo.bus.ui.nav.Nav.Home
import ro.callevo.bus.ui.nav.Nav.Live
import ro.callevo.bus.ui.nav.Nav.Route
import ro.callevo.bus.ui.nav.Nav.Stop
import ro.callevo.bus.ui.route.RouteRoute
import ro.callevo.bus.ui.stop.StopRoute

/**
 * Type-safe navigation destinations, each one `@Serializable` so it can be used
 * as a route.
 */
sealed class Nav {
    @Serializable data object Home : Nav()
    @Serializable data object Live : Nav()
    @Serializable data class Route(val id: String) : Nav()
    @Serializable data class Stop(val id: String) : Nav()
}

@Composable
fun Nav(modifier: Modifier = Modifier) {
    // Remembered so the same controller and back stack persist across recompositions of this
    // composable.
    val nav = rememberNavController()
    NavHost(
        navController = nav,
        startDestination = Home,
        modifier = modifier.fillMaxWidth(),
    ) {
        composable<Home> {
            HomeRoute(
                onRouteClick = { nav.navigate(Route(it)) },
                onStopClick = { nav.navigate(Stop(it)) },
                onLiveClick = { nav.navigate(Live) },
            )
        }
        composable<Live> {
            LiveRoute(
                onRouteClick = { nav.navigate(Route(it)) },
                onStopClick = { nav.navigate(Stop(it)) },
                onBackClick = { nav.navigateUp() },
            )
        }
        composable<Route> { entry ->
            RouteRoute(
                routeId = entry.toRoute<Route>().id,
                onBackClick = { nav.navigateUp() },
                onStopClick = { nav.navigate(Stop(it)) },
            )
        }
        composable<Stop> { entry ->
            StopRoute(
                stopId = entry.toRoute<Stop>().id,
                onBackClick = { nav.navigateUp() },
            )
        }
    }
}
