package ro.callevo.bus.ui.components.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ro.callevo.bus.ui.viewmodel.ViewType

/**
 * The label of the view type switch: the name of the view type shown.
 */
@Composable
fun ViewType.label() {
    Text(text = name)
}
