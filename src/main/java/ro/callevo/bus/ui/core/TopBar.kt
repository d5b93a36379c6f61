/*
 * Draws a screen's header: a centre-aligned Material 3 top app bar, with an optional full-width
 * indeterminate progress line beneath it. The first overload builds the bar and passes navigation,
 * actions, insets, colours and scroll behaviour straight through. The second overload makes a
 * back-arrow button from a click callback and hands everything else to the first.
 */
package ro.callevo.bus.ui.core

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    insets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    behavior: TopAppBarScrollBehavior? = null
) {
    // The column stacks the bar above the progress line, so the caller's modifier places both
    // together while the bar always fills the column's width.
    Column(modifier = modifier) {
        // The marquee modifier on the title scrolls text that is too wide for the centre slot
        // instead of clipping it.
        CenterAlignedTopAppBar(
            modifier = Modifier
                .fillMaxWidth(),
            title = { Text(text = title, modifier = Modifier.basicMarquee()) },
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = insets,
            colors = colors,
            scrollBehavior = behavior
        )

        // With no progress value the indicator is indeterminate, and showing it adds its height
        // below the bar.
        if (showProgress)
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * `onBackClick` comes last and has no default, so a trailing lambda selects this overload; calls
 * without it resolve to the first.
 */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    insets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    behavior: TopAppBarScrollBehavior? = null,
    onBackClick: () -> Unit
) {
    Column(modifier = modifier) {
        TopBar(
            title = title,
            modifier = Modifier.fillMaxWidth(),
            showProgress = showProgress,
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // The auto-mirrored arrow flips direction in right-to-left layouts.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            actions = actions,
            insets = insets,
            colors = colors,
            behavior = behavior
        )
    }
}
