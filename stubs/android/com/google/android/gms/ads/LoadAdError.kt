// Stand-in for Google Mobile Ads' (AdMob) com.google.android.gms.ads.LoadAdError: the ad SDK can't be had here.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
