// Stand-in for Google Mobile Ads' (AdMob) com.google.android.gms.ads.RequestConfiguration: the ad SDK can't be had here.
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>?): Builder {
            this.testDeviceIds = testDeviceIds.orEmpty()
            return this
        }

        fun build(): RequestConfiguration = RequestConfiguration(testDeviceIds)
    }
}
