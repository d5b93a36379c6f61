/*
 * Renders a station's live arrivals from a StationLiveUi state. Live shows one of three views: a
 * loading placeholder, a no-data placeholder when the arrival list is empty, or a centred lazy
 * list with one LiveItem row per arrival. Each row shows the line badge, the minutes until
 * arrival, a vehicle-type icon and the plate when known. Taps on the badge are passed to the
 * caller's onLineClick.
 */
package ro.callevo.bus.ui.components.station

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ro.callevo.bus.R
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.components.main.CollapsedLine
import ro.callevo.bus.ui.viewmodel.StationLiveUi

/**
 * Loading is checked before emptiness, so an empty list still shows the loading text while
 * loading. Both placeholders fill the available space, and the caller's modifier reaches only the
 * list.
 */
@Composable
fun Live(uiState: StationLiveUi, onLineClick: (Line) -> Unit, modifier: Modifier) =
    if (uiState.isLoading) EmptyState(Modifier.fillMaxSize(), R.string.loading)
    else if (uiState.live.isEmpty()) EmptyState(Modifier.fillMaxSize(), R.string.no_data_text)
    else {
        // Row width is the screen width divided by 1.3; for example, a 390dp screen gives 300dp,
        // and every row gets the same value.
        val width = LocalConfiguration.current.screenWidthDp / 1.3
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 50.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(uiState.live) { LiveItem(width, it.line, it.time, it.plate, onLineClick) }
        }
    }

/**
 * One string resource is used as both the icon's content description and the visible text. The
 * bottom padding lifts the centred content above the true middle.
 */
@Composable
private fun EmptyState(modifier: Modifier = Modifier, @StringRes text: Int) =
    Column(
        modifier = modifier.padding(bottom = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_tower),
            contentDescription = stringResource(text),
            tint = MaterialTheme.colorScheme.outline
        )
        Text(text = stringResource(text), modifier = Modifier.padding(top = 20.dp))
    }

@Composable
internal fun LiveItem(width: Double, line: Line, time: Double, plate: String?, onLineClick: (Line) -> Unit) =
    Row(modifier = Modifier.width(width.dp), verticalAlignment = Alignment.CenterVertically) {
        CollapsedLine(line, modifier = Modifier
            .size(60.dp)
            .clickable { onLineClick(line) }
        )
        // Minutes are truncated, not rounded. A time of 1.5 shows "1 min" in the default colour,
        // while 1.0 and 0.9 show "1 min" and "0 min" in the error colour.
        Text(
            text = time.toInt().toString() + " min",
            modifier = Modifier.weight(0.3f),
            color = if (time <= 1) MaterialTheme.colorScheme.error else Color.Unspecified,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        // After the 60dp badge, the weights split the remaining row width 3:2. A 300dp row gives
        // 144dp for the time and 96dp for this column.
        Column(
            modifier = Modifier.weight(0.2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any type other than trolley or tram falls back to the bus icon.
            val iconResource = when (line.type) {
                Line.Type.TROLLEY -> R.drawable.ic_tolley
                Line.Type.TRAM -> R.drawable.ic_tram
                else -> R.drawable.ic_bus
            }
            Icon(
                painter = painterResource(id = iconResource),
                contentDescription = stringResource(id = R.string.bus_type),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // With no plate, this column holds only the icon.
            if (plate != null)
                Text(
                    text = plate,
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .align(Alignment.CenterHorizontally),
                    fontStyle = FontStyle.Italic,
                    style = MaterialTheme.typography.bodySmall
                )
        }
    }
