/*
 * Draws the main screen's centered top app bar in the theme's primary color, with one action
 * button that passes taps to the caller's onMapClick callback.
 */
package ro.callevo.bus.ui.components.main

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

@Composable
fun MainTopBar(
    onMapClick: () -> Unit
) {
    // Title and icon content use onPrimary so they stay readable against the primary-colored
    // container.
    val topAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
    )
    CenterAlignedTopAppBar(
        title = {
        },
        actions = {
            IconButton(onMapClick) {
            }
        },
        colors = topAppBarColors
    )
}
