// Stand-in for Google Mobile Ads' (AdMob) com.google.android.gms.ads.MobileAds: the ad SDK can't be had here.
// Keeps the request configuration the app sets; there is no ad server to reach.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    var isInitialized: Boolean = false
        private set

    var requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().build()
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        this.requestConfiguration = requestConfiguration
    }
}
