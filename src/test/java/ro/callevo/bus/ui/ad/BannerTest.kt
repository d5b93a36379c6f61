/*
 * Checks that the home screen shows an ad banner below the stop chips while the banner flag is on,
 * and shows none once the flag reads false. The test finds the AdView by walking the activity's
 * view tree and compares its window position with the bounds of the Compose "Stops" node. It then
 * replaces the remote config's private defaults map through reflection. A round trip through the
 * Map tab makes Home read the flag again. AppRule has order 0, so it wraps the activity rule and
 * its setup runs before the activity launches.
 */
package ro.callevo.bus.ui.ad

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.android.gms.ads.AdView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ro.callevo.bus.AppRule
import ro.callevo.bus.AppTestRunner
import ro.callevo.bus.MainActivity
import ro.callevo.bus.ui.back
import ro.callevo.bus.ui.tap
import ro.callevo.bus.ui.waitForText

@RunWith(AppTestRunner::class)
class BannerTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Depth-first search from the decor view: a view that is an AdView is returned, otherwise its
     * children are searched in index order, and a leaf that is not an AdView gives null.
     */
    private fun adView(view: View = compose.activity.window.decorView): AdView? =
        view as? AdView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { adView(group.getChildAt(it)) } }

    /** The defaults file turns the banner on: it shows below the content; with the flag off, none shows. */
    @Test
    fun bannerFollowsRemoteFlag() {
        compose.waitForText("No favorites.")
        compose.waitUntil { adView()?.isShown == true }
        // Both these bounds and getLocationInWindow are in window pixels, so their y values can be
        // compared directly.
        val chips = compose.onAllNodes(hasContentDescription("Stops"))[0].fetchSemanticsNode().boundsInWindow
        val location = IntArray(2).also { adView()!!.getLocationInWindow(it) }
        assertTrue(location[1] > chips.bottom)
        // The whole map is replaced, so every key other than the banner flag now reads as absent.
        FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .set(Firebase.remoteConfig, mapOf("bus_cluj_ads_banner_enabled" to "false"))
        compose.tap("Map") // Home leaves the composition and comes back: the banner reads the flag again.
        compose.waitForText("Route 45")
        compose.back()
        compose.waitForText("No favorites.")
        compose.waitUntil { adView() == null }
    }
}
