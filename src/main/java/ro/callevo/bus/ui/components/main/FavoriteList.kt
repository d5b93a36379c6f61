/*
 * Shows the user's favorite lines as a scrolling Compose list, or an icon-and-text empty state
 * when there are none. When the list is non-empty, a one-time effect reads a remote-config flag
 * and today's weekday to decide whether a banner item goes above the lines. Row height comes from
 * the screen width and is passed to each item with a shared view model. A constraint set places
 * the line and timetable parts of a row, and a helper opens a URI in another app.
 */
package ro.callevo.bus.ui.components.main

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

import java.time.DayOfWeek
import java.time.LocalDate

import org.koin.compose.viewmodel.koinViewModel

import ro.callevo.bus.R
import ro.callevo.bus.model.Line
import ro.callevo.bus.ui.viewmodel.FavoriteLinesViewModel

/**
 * Layout ids for the two references in favoriteConstraintSet; a child is placed by that set only
 * if its layoutId equals one of these strings.
 */
private const val LINE = "line"
private const val TIMETABLE = "timetable"

@Composable
fun FavoritesList(lines: List<Line>, onLineClick: (Line) -> Unit) {
    // The early return skips the remember and LaunchedEffect below, so when lines later become
    // non-empty the banner flag starts again at false and the check runs anew.
    if (lines.isEmpty()) {
        EmptyState()
        return
    }

    var showGreenFriday by remember { mutableStateOf(false) }
    // The banner is shown only on Fridays and only when enabled in remote config
    LaunchedEffect(true) {
        val remoteConfig = Firebase.remoteConfig
        val featureEnabled = remoteConfig.getBoolean("bus_cluj_green_friday_enabled")
        val today = LocalDate.now().dayOfWeek
        showGreenFriday = featureEnabled && today == DayOfWeek.FRIDAY
    }

    // Recomputed when the configuration changes, such as on rotation; a 400dp-wide screen gives
    // 80dp rows.
    val rowHeight = LocalConfiguration.current.screenWidthDp.dp / 5
    val viewModel = koinViewModel<FavoriteLinesViewModel>()
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The banner is an extra item ahead of the lines, so it scrolls away with the list.
        if (showGreenFriday) {
            item { GreenFridayBanner(context) }
        }

        items(lines) { line ->
            FavoriteItem(line, rowHeight, onLineClick, viewModel)
        }
    }
}

@Composable
internal fun favoriteConstraintSet(): ConstraintSet = ConstraintSet {
    val line = createRefFor(LINE)
    val timetable = createRefFor(TIMETABLE)
    constrain(line) {
        start.linkTo(parent.start)
        centerVerticallyTo(parent)
    }
    constrain(timetable) {
        end.linkTo(parent.end)
        centerVerticallyTo(parent)
    }
}

@Composable
private fun EmptyState() {
    Column(
        modifier = Modifier.padding(bottom = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_bus_large),
            contentDescription = stringResource(id = R.string.no_favorites),
            tint = MaterialTheme.colorScheme.outline
        )
        Text(text = stringResource(id = R.string.no_favorites), modifier = Modifier.padding(top = 20.dp))
    }
}

internal fun openWebLink(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
    }
    // Any failure, such as no app that can handle the URI, is swallowed, and the user sees
    // nothing.
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
        // No activity available to open the link
    }
}
