// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig: Firebase can't be had here
// (no Google project config or servers). Values come from the defaults the app sets from its XML defaults file;
// there is no server to fetch from, so the defaults stay in force.
package com.google.firebase.remoteconfig

import android.content.Context
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Reads a defaults file: `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`. */
    fun setDefaultsAsync(resourceId: Int) {
        val parsed = mutableMapOf<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null && value != null) parsed[key] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                parser.next()
            }
        } finally {
            parser.close()
        }
        defaults = parsed
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        configSettings = settings
    }

    /** No server can be reached: nothing is fetched, and the defaults stay active. */
    fun fetchAndActivate() {
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
}
