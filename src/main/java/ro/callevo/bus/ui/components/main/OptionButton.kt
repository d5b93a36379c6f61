/*
 * Shows an icon toggle button whose filled state comes only from the caller's checked flag, with
 * the icon and its accessibility label loaded from resource ids.
 */
package ro.callevo.bus.ui.components.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun OptionButton(
    checked: Boolean,
    @DrawableRes drawableResourceId: Int,
    @StringRes stringResourceId: Int,
    onClick: () -> Unit
) {
    FilledIconToggleButton(
        checked = checked,
        onCheckedChange = { onClick() }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                painter = painterResource(drawableResourceId),
                contentDescription = stringResource(stringResourceId)
            )
        } //Column
    } //Button
}
