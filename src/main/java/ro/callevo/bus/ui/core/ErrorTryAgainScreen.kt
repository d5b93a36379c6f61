/*
 * Shows a single Try again button in the upper part of its parent and passes clicks straight to
 * the caller's onTryAgain; it keeps no state, so the caller handles any retry work.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.ui.tooling.preview.Preview
import ro.callevo.bus.ui.theme.BusTheme

@Composable
fun ErrorTryAgainScreen(modifier: Modifier = Modifier, onTryAgain: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This takes 35% of the Column's height, and with Arrangement.Top the button starts right
        // below it; in an 800dp-tall column the button begins at 280dp.
        Spacer(modifier = Modifier.fillMaxHeight(0.35f))
        // The label is a fixed English string, unlike EmptyScreen's resource-based default.
        Button(onClick = onTryAgain) { Text(text = "Try again") }
    }
}

@Preview
@Composable
private fun PreviewErrorTryAgainScreen() {
    BusTheme { ErrorTryAgainScreen(onTryAgain = {}) }
}
