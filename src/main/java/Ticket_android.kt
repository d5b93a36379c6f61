/*
 * Opens an SMS composer addressed to the ticket number with the route's short name as the message,
 * and logs analytics only after it launches.
 */
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

import org.koin.core.context.GlobalContext

import ro.callevo.bus.domain.Route

fun buyTicket(route: Route) {
    val context = GlobalContext.get().get<Context>()
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("sms:$SMS_TICKET")
    // A new-task flag lets startActivity work when the context is not an activity.
    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra("sms_body", route.routeShortName)
    try {
        context.startActivity(intent)

        // Skipped if startActivity throws, so only launched intents are counted.
        Firebase.analytics.logEvent("buy_ticket") {
            param("item_id", route.routeId)
            param("item_name", route.routeShortName)
            param("item_brand", "SMS")
        }
    } catch (_: Exception) {
        // No app can handle the SMS intent; nothing to do
    }
}
