/*
 * Draws a header row for one transit line with four weighted buttons: a sync button with a
 * spinning icon and a status label, a vehicle-type indicator, a ticket button that opens an SMS
 * draft, and a live button. The `status` parameter drives the sync icon's rotation through a
 * `LaunchedEffect`. Each animation frame is copied into saveable state, and the icon reads its
 * angle from that state. Sync and live actions go to the caller through the `sync` and `onLive`
 * lambdas.
 */
package ro.callevo.bus.ui.components.line

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ro.callevo.bus.R
import ro.callevo.bus.domain.sync.GetSyncOneTimeUseCase
import ro.callevo.bus.model.Line

/**
 * Builds an `ACTION_VIEW` intent on an `sms:` URI so a messaging app opens a draft with the line
 * id as its body; the user still has to send it.
 */
private fun buyTicket(context: Context, line: Line) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("sms:7479")
        putExtra("sms_body",line.id)
    }
    // When no installed app handles the intent, `startActivity` throws, and the exception is
    // swallowed so the tap does nothing instead of crashing.
    try {
        context.startActivity(intent)
    } catch(_: Exception) {  }
}

private fun open24Pay(context: Context) {
    try {
        context.startActivity(context.packageManager.getLaunchIntentForPackage("com.twentyfourpay"))
    }
    catch (ex: Exception) {
        context.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.twentyfourpay")))
    }
}

@Composable
fun LineHeader(
    line: Line,
    lastSync: String?,
    status: GetSyncOneTimeUseCase.Status?,
    onLive: () -> Unit,
    sync: () -> Unit
) {
    // The angle lives in `rememberSaveable` state so it survives configuration changes, because a
    // plain `remember` would reset it. The `Animatable` is seeded from this saved angle.
    var currentRotation by rememberSaveable { mutableStateOf(0f) }
    val rotation = remember { Animatable(currentRotation) }
    // Keyed on `status`, so each status change cancels the running coroutine, which also stops the
    // infinite spin, and then starts a new one.
    LaunchedEffect(status) {
        if (status == GetSyncOneTimeUseCase.Status.RUNNING) {
            // Each 700 ms cycle turns the icon 360 degrees counterclockwise from the starting
            // angle and then restarts from that angle, so from 0 it loops 0 to -360 and looks
            // continuous.
            rotation.animateTo(
                targetValue = currentRotation - 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 700, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) { currentRotation = value }
        }
        else {
            //stop the animation and give it a little boost
            if (currentRotation < 0f) {
                // Only a negative angle, meaning the icon has already spun, gets this decelerating
                // 50-degree nudge over 1250 ms. For example, a stop at -200 settles at -250. At
                // first composition the angle is 0, so nothing moves.
                rotation.animateTo(
                    targetValue = currentRotation - 50,
                    animationSpec = tween(
                        durationMillis = 1250, easing = LinearOutSlowInEasing,
                    )
                ) { currentRotation = value }
            }
        }
    }
    Row(modifier = Modifier.padding(top = 5.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The weights 1.3, 1.1, 1 and 1 split the row width, so this button gets 1.3/4.4, about 30
        // percent.
        TextButton(onClick = { sync() },
            modifier = Modifier.weight(1.3f)
        ) {
            Column(modifier = Modifier.align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_sync),
                    contentDescription = stringResource(id = R.string.last_sync),
                    modifier = Modifier.rotate(currentRotation)
                )

                // Shows the syncing text while running; otherwise it shows `lastSync`, or the
                // `no_data` string when `lastSync` is null.
                Text(
                    if (status == GetSyncOneTimeUseCase.Status.RUNNING) stringResource(id = R.string.syncing)
                    else lastSync ?: stringResource(
                        id = R.string.no_data
                    ), textAlign = TextAlign.Center
                )

            }
        }
        TextButton(onClick = { },
            modifier = Modifier.weight(1.1f)
        ) {
            Column(modifier = Modifier.align(Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {

                // Only TRAM and TROLLEY have their own icons; every other type, MINIBUS included,
                // shows the bus icon, even though the label below tells MINIBUS apart.
                val icon = when (line.type) {
                    Line.Type.TRAM -> R.drawable.ic_tram
                    Line.Type.TROLLEY -> R.drawable.ic_tolley
                    else -> R.drawable.ic_bus
                }

                Icon(painter = painterResource(id = icon),
                    contentDescription = stringResource(id = R.string.bus_type)
                )

                Text(
                    stringResource(id =
                    when(line.type) {
                        Line.Type.TRAM -> R.string.type_tram
                        Line.Type.TROLLEY -> R.string.type_trolley
                        Line.Type.MINIBUS -> R.string.type_minibus
                        else -> R.string.type_bus
                    }), textAlign = TextAlign.Center)
            }
        }
        // `LocalContext` can only be read during composition, so the context is captured here for
        // the click lambda to use.
        val context = LocalContext.current
        TextButton(onClick = { buyTicket(context, line) },
            modifier = Modifier.weight(1f),
            content = {
                Column(modifier = Modifier.align(Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
                    val config = LocalConfiguration.current
                    // Landscape, or any non-portrait orientation, swaps in the horizontal ticket
                    // image.
                    val imageId =
                        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) R.drawable.ic_ticket
                        else R.drawable.ic_ticket_horizontal
                    Image(painter = painterResource(id = imageId), contentDescription = null)
                }
            }
        )

        // The live view is left entirely to the caller's `onLive` lambda.
        TextButton(onClick = { onLive() },
            modifier = Modifier.weight(1f),
            content = {
                Column(modifier = Modifier.align(Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(painter = painterResource(id = R.drawable.ic_live), contentDescription = "live")
                }
            }
        )
    }
}
