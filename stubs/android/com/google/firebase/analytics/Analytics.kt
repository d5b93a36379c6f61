// Stand-in for Firebase Analytics' Kotlin extensions (com.google.firebase.analytics.analytics, logEvent,
// ParametersBuilder): Firebase can't be had here.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseApp.getInstance().analytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
