/*
 * Single activity that initializes ads, remote config and an in-app review check before showing
 * the Compose App UI. None of these asynchronous setups is awaited, so the UI appears immediately
 * while they finish in the background.
 */
package ro.callevo.bus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import ro.callevo.bus.review.AppStoreRequestReview
import App

class MainActivity : ComponentActivity() {
    /**
     * Resolved from the Koin scope only on first access, inside the review coroutine launched from
     * setupReview.
     */
    private val appStoreRequestReview by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppStoreRequestReview>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAd()
        setupConfig()
        setupReview()
        setContent {
            App()
        }
    }

    private fun setupAd() {
        MobileAds.initialize(this)
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(listOf("")).build()
        MobileAds.setRequestConfiguration(configuration)
    }

    private fun setupConfig() {
        val settings = remoteConfigSettings {
            // Fetches within 3600 seconds (one hour) of the last one are served from the cache
            // instead of the server.
            minimumFetchIntervalInSeconds = 3600
        }
        // The XML defaults supply values for any key until fetched values are activated; none of
        // these returned tasks is awaited.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        Firebase.remoteConfig.setConfigSettingsAsync(settings)
        Firebase.remoteConfig.fetchAndActivate()
    }

    private fun setupReview() {
        // The coroutine is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            appStoreRequestReview.requestReviewIfNeeded(this@MainActivity)
        }
    }
}

/**
 * Renders the shared App composable in the IDE preview.
 */
@Preview
@Composable
fun AppAndroidPreview() {
    App()
}
