// Stand-in for Firebase Remote Config's Kotlin extensions (com.google.firebase.remoteconfig.remoteConfig,
// remoteConfigSettings, get): Firebase can't be had here.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseApp.getInstance().remoteConfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
