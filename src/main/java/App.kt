/*
 * Root composable that applies the app theme and renders navigation inside it, passing the
 * modifier through.
 */
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.callevo.bus.ui.nav.Nav
import ro.callevo.bus.ui.theme.BusTheme

@Composable
fun App(modifier: Modifier = Modifier) {
    BusTheme {
        Nav(modifier)
    }
}
