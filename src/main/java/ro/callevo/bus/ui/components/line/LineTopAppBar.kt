/*
 * Top bar for a line screen, with the line id as a bold centred title, a back button that calls
 * onBack, and a heart button that calls toggleFavorite. The heart is filled when isFavorite is
 * true and outlined otherwise. The bar keeps no state of its own, so the icon changes only after
 * the caller passes a new isFavorite following toggleFavorite.
 */
package ro.callevo.bus.ui.components.line

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ro.callevo.bus.R
import ro.callevo.bus.model.Line

@Composable
fun LineTopAppBar(line: Line, isFavorite: Boolean, onBack: () -> Unit, toggleFavorite: () -> Unit) {
    // All four colour slots use primary with onPrimary content, so the title and both icons
    // contrast with the bar.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.onPrimary,
        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.onPrimary
    )

    CenterAlignedTopAppBar(
        title = { Text(line.id, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onBack, content = ComposableSingletonsLineTopAppBar.backIcon)
        },
        actions = {
            IconButton(onClick = toggleFavorite) {
                // The content description is the same favorites string in both states.
                Icon(
                    if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = stringResource(R.string.favorites)
                )
            }
        },
        colors = colors
    )
}
