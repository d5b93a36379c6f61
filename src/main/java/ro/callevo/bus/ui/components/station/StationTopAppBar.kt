/*
 * Draws a centred top app bar with the title in bold and a back button that calls onBack, on the
 * theme's primary colour.
 */
package ro.callevo.bus.ui.components.station

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun StationTopAppBar(title: String, onBack: () -> Unit) {
    // Title, navigation icon and action icons all take onPrimary, so they stay readable on the
    // primary container colour.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.onPrimary
    )

    // The navigation slot is an IconButton wired to onBack, whose content is the topAppBarBackIcon
    // lambda.
    CenterAlignedTopAppBar(
        title = { Text(title, fontWeight = FontWeight.Bold) },
        navigationIcon = { IconButton(onClick = onBack, content = topAppBarBackIcon) },
        colors = colors
    )
}
