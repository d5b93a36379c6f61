/*
 * Draws one stop as a Scaffold with StopContent in the body. The top bar shows the stop name and a
 * progress indicator while loading. Once a stop is present, the top bar also shows a favorite
 * toggle. The composable keeps no state: each change arrives as a new StopUiState, and each user
 * action leaves through one of the callbacks.
 */
package ro.callevo.bus.ui.stop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.favorite
import bus.composeapp.generated.resources.ic_favorite
import bus.composeapp.generated.resources.ic_favorite_empty
import bus.composeapp.generated.resources.stop
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ro.callevo.bus.ui.core.TopBar

@Composable
fun StopScreen(
    stopUiState: StopUiState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onTryAgain: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    // While stop is null the name falls back to an empty string, so the title is still formatted
    // before a stop is known.
    Scaffold(modifier = modifier, topBar = {
        TopBar(
            title = stringResource(resource = Res.string.stop, stopUiState.stop?.stopName ?: ""),
            onBackClick = onBackClick,
            showProgress = stopUiState.isLoading,
            actions = {
                stopUiState.stop?.let {
                    // The icon follows the stop's current isFavorite value, so after a click it
                    // changes only when a new state with an updated stop arrives.
                    IconButton(onClick = onFavoriteClick) {
                        Icon(
                            painter = painterResource(resource = if (it.isFavorite) Res.drawable.ic_favorite else Res.drawable.ic_favorite_empty),
                            contentDescription = stringResource(resource = Res.string.favorite)
                        )
                    }
                }
            }
        )
    }
    ) { paddingValues ->
        StopContent(
            stopUiState = stopUiState,
            onTryAgain = onTryAgain,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        )
    }
}
