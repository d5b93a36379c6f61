/*
 * Fills its parent and centers one line of text, which defaults to the noData string resource; a
 * preview renders it inside BusTheme.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.noData
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ro.callevo.bus.ui.theme.BusTheme

@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    text: String = stringResource(Res.string.noData),
) {
    // fillMaxSize is applied after the caller's modifier, so padding passed in shrinks the area
    // the text is centered in.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text)
    }
}

@Preview
@Composable
private fun PreviewLoading() {
    BusTheme {
        EmptyScreen(text = "This is an empty screen!")
    }
}
