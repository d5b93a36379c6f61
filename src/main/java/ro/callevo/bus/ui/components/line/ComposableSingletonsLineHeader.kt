/*
 * Holds two lambda values that each draw an icon above a centered text label, one for tickets and
 * one for live tracking. Each lambda is an extension on RowScope, so it can only run as content of
 * a Row, where the align modifier centers its column vertically. The icon and the text in each
 * lambda read the same string resource.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.callevo.bus.R

object ComposableSingletonsLineHeader {
    /**
     * Typed as a RowScope extension because Modifier.align with a vertical alignment is only
     * available inside a Row.
     */
    internal val ticketLabel: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ticket),
                contentDescription = stringResource(R.string.ticket)
            )
            // This reuses the icon's description string, so the visible word and the spoken
            // description always match.
            Text(text = stringResource(R.string.ticket), textAlign = TextAlign.Center)
        }
    }

    /**
     * Same layout as ticketLabel, with the live icon and label.
     */
    internal val liveLabel: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_live),
                contentDescription = stringResource(R.string.live)
            )
            Text(text = stringResource(R.string.live), textAlign = TextAlign.Center)
        }
    }
}
