// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfigValue: Firebase can't be
// had here. A key with no value reads as false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asBoolean(): Boolean = value != null && TRUE.matches(value)

    private companion object {
        val TRUE = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
    }
}
