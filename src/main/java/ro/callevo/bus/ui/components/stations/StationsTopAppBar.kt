/*
 * Draws a centered top bar with a bold title and a back arrow that calls onBack, tinted with the
 * theme's primary color scheme.
 */
package ro.callevo.bus.ui.components.stations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The opt-in is required because CenterAlignedTopAppBar and its color defaults are marked
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationsTopAppBar(title: String, onBack: () -> Unit) {
    // Every content color is set to onPrimary so the title and icons contrast with the primary
    // container in both light and dark schemes.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.onPrimary
    )

    CenterAlignedTopAppBar(
        title = { Text(title, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = { onBack() }) {
                // The auto-mirrored arrow flips to point right in right-to-left layouts.
                Icon(
                    Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = colors
    )
}
