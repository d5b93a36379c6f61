// Stand-in for Google Mobile Ads' (AdMob) com.google.android.gms.ads.AdSize: the ad SDK can't be had here.
package com.google.android.gms.ads

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
