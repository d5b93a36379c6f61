package ro.callevo.bus.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Waits until a node matches; the screens load from the stub server in real time. */
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { count(matcher) > 0 }

fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) = waitFor(hasText(text), timeoutMillis)

fun ComposeTestRule.count(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().size

fun ComposeTestRule.shows(text: String) = count(hasText(text)) > 0

/** Taps the first node with this content description (chips, top-bar buttons). */
fun ComposeTestRule.tap(description: String) {
    waitFor(hasContentDescription(description))
    onAllNodesWithContentDescription(description)[0].performClick()
}

/** Taps the first node with this text (list rows, route badges, map markers). */
fun ComposeTestRule.tapText(text: String) {
    waitForText(text)
    onAllNodesWithText(text)[0].performClick()
}

fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.back() =
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

/** Lets the app's main-thread clock run [seconds] on (view-model delays and polls on the main thread wait on it). */
fun advanceSeconds(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
