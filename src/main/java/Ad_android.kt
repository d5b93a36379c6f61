/*
 * Shows a standard-size banner ad inside a Surface, hidden when a remote config flag is false or
 * the ad fails to load. Both state flags start true, so the banner is requested on first
 * composition. A one-time effect then reads the remote flag, and the listener updates visibility
 * from the ad's load callbacks. Once either flag turns false, the AndroidView leaves the
 * composition along with its AdView.
 */
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import ro.callevo.bus.R

@Composable
fun Ad(modifier: Modifier = Modifier) {
    var showAd by remember { mutableStateOf(true) }

    // Keyed on a constant, so it runs once while this composable stays in the composition.
    LaunchedEffect(key1 = true) {
        val remoteConfig = Firebase.remoteConfig
        showAd = remoteConfig["bus_cluj_ads_banner_enabled"].asBoolean()
    }

    var isVisible by remember { mutableStateOf(true) }
    // Rebuilt on every recomposition, but every instance writes the same remembered state, so the
    // instance the factory attached keeps working.
    val listener = object : AdListener() {
        override fun onAdLoaded() {
            isVisible = true
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            isVisible = false
        }
    }

    Surface(modifier) {
        if (isVisible && showAd) {
            AndroidView(
                factory = { context ->
                    val adRequest = AdRequest.Builder().build()

                    AdView(context).apply {
                        setAdSize(AdSize.BANNER)
                        adUnitId = context.getString(R.string.admob_ad_id)
                        adListener = listener
                        loadAd(adRequest)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
