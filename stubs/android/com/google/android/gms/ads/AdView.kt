// Stand-in for Google Mobile Ads' (AdMob) com.google.android.gms.ads.AdView: the ad SDK can't be had here.
// A plain view of the ad size that shows a placeholder labelled "Ad" once loadAd is called, and tells its listener
// that the ad loaded.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null

    var adUnitId: String = ""

    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        val size = checkNotNull(adSize) { "The ad size and ad unit ID must be set before loadAd is called." }
        check(adUnitId.isNotEmpty()) { "The ad size and ad unit ID must be set before loadAd is called." }
        val density = resources.displayMetrics.density
        removeAllViews()
        addView(
            TextView(context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F))
            },
            LayoutParams((size.width * density).toInt(), (size.height * density).toInt(), Gravity.CENTER)
        )
        adListener?.onAdLoaded()
    }
}
