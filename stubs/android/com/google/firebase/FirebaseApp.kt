// Stand-in for Firebase's com.google.firebase.FirebaseApp: Firebase can't be had here (no Google project config or servers).
// One app per process, made by FirebaseInitProvider at start-up; it holds the application context and the
// process's remote config and analytics.
package com.google.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {
    internal val remoteConfig by lazy { FirebaseRemoteConfig(applicationContext) }

    internal val analytics by lazy { FirebaseAnalytics() }

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = checkNotNull(default) {
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        }
    }
}
