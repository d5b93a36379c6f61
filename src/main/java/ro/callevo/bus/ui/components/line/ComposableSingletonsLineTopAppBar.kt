/*
 * Holds one lambda that draws the back icon, described by the back string resource. It fits any
 * composable slot that takes no arguments.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ro.callevo.bus.R

object ComposableSingletonsLineTopAppBar {
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back)
        )
    }
}
