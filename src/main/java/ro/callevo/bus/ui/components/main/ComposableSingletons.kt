/*
 * Holds fixed composable content as vals on objects, so each lambda is created once and the same
 * instance is reused rather than rebuilt on every recomposition. The top bar lambdas read text and
 * an icon from app resources, so they can only run inside composition.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ro.callevo.bus.R

object `ComposableSingletons$MainTopBarKt` {
    // Top bar title
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.lines),
            fontWeight = FontWeight.Bold
        )
    }

    // Live stations icon
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_live),
            contentDescription = stringResource(R.string.stations)
        )
    }
}

/**
 * The ColumnScope receiver means this lambda can only be passed where column-scoped content is
 * expected; fillMaxWidth together with TextAlign.Center centres the text across the whole width.
 */
object `ComposableSingletons$FavoriteListKt` {
    // Card content with the centered notice text
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.green_friday),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}
