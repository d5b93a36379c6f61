package ro.callevo.bus.ui.core

import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ChipButton(selected: Boolean, icon: DrawableResource, label: StringResource, onClick: () -> Unit) {
    // The new state from onCheckedChange is dropped, so onClick must update selected. The label is
    // only the icon's accessibility description.
    FilledIconToggleButton(
        checked = selected,
        onCheckedChange = { onClick() }
    ) { Icon(painterResource(icon), stringResource(label)) }
}
