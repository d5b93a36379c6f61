// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics: Firebase can't be had here (no
// Google project config or servers). Keeps every logged event for the process, in order, so it can be read back.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics internal constructor() {
    class Event(val name: String, val params: Bundle)

    private val events = CopyOnWriteArrayList<Event>()

    val loggedEvents: List<Event>
        get() = events.toList()

    fun logEvent(name: String, params: Bundle?) {
        events += Event(name, params ?: Bundle())
    }
}
