/*
 * Shared back-arrow icon composable, drawn from the back drawable and labelled with the localized
 * back string for accessibility.
 */
package ro.callevo.bus.ui.components.station

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ro.callevo.bus.R

internal val topAppBarBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = stringResource(id = R.string.back)
    )
}
