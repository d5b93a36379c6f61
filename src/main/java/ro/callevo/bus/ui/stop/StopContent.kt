/*
 * Shows the vehicles at a stop by choosing one of four screens from a StopUiState: loading, error
 * with retry, empty, or a grid of vehicles. The checks run in a fixed order, so loading wins over
 * error and error wins over an empty list. Only the last branch reads the available width; it uses
 * it to set the grid's column count.
 */
package ro.callevo.bus.ui.stop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.callevo.bus.ui.Dimens
import ro.callevo.bus.ui.core.EmptyScreen
import ro.callevo.bus.ui.core.ErrorTryAgainScreen
import ro.callevo.bus.ui.core.LoadingScreen

@Composable
fun StopContent(
    stopUiState: StopUiState,
    modifier: Modifier = Modifier,
    onTryAgain: () -> Unit,
) {
    // Safe calls make this null when stopVehicles is null, so the empty screen covers both a
    // missing and an empty list.
    val vehicles = stopUiState.stopVehicles?.vehicles

    if (stopUiState.isLoading) {
        LoadingScreen(modifier = modifier)
    } else if (stopUiState.isError) {
        ErrorTryAgainScreen(modifier = modifier, onTryAgain = onTryAgain)
    } else if (vehicles.isNullOrEmpty()) {
        EmptyScreen(modifier = modifier)
    } else {
        BoxWithConstraints(modifier) {
            // One column on narrow screens, two on wider ones
            val numCols by remember(maxWidth) {
                // remember is keyed on maxWidth, so the column count is recomputed only when the
                // width changes.
                derivedStateOf {
                    when {
                        // The comparison is strict: a width of 599.dp gives 1 column and 600.dp
                        // gives 2.
                        maxWidth < 600.dp -> 1
                        else -> 2
                    }
                }
            }

            OutlinedCard(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = Dimens.spacingS)
                    .padding(bottom = Dimens.spacingS)
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(numCols),
                    contentPadding = PaddingValues(Dimens.spacingM),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacingM),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM),
                ) {
                    // Each vehicle fills one grid cell, and the items have no key.
                    items(vehicles) { vehicle ->
                        StopVehicle(
                            vehicle = vehicle,
                            modifier = Modifier.padding(
                                horizontal = Dimens.spacingXS,
                                vertical = Dimens.spacingXS,
                            )
                        )
                    }
                }
            }
        }
    }
}
