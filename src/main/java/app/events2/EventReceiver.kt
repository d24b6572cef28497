/*
 * Runs one of three actions when a broadcast arrives, chosen by the type number fixed at
 * construction. The type also decides which class the stored receiver object is cast to, so a type
 * paired with the wrong object throws ClassCastException in onReceive.
 */
package app.events2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.feedback.LocationStateTracker
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity

class EventReceiver(
    @JvmField val type: Int,
    @JvmField val receiver: Any?
) : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent?) {
        when (type) {
            // Type 1 only closes the held CustomTabActivity; the incoming intent is ignored.
            1 -> {
                (receiver as CustomTabActivity).finish()
            }
            2 -> {
                val customTabMainActivity = receiver as CustomTabMainActivity
                // Type 2 relaunches CustomTabMainActivity with a refresh action, copying the URL
                // extra from the broadcast; a null intent makes the !! throw.
                val refreshIntent = Intent(customTabMainActivity, CustomTabMainActivity::class.java)
                refreshIntent.action = "CustomTabMainActivity.action_refresh"
                refreshIntent.putExtra(
                    "CustomTabMainActivity.extra_url",
                    intent!!.getStringExtra("CustomTabMainActivity.extra_url")
                )
                refreshIntent.addFlags(603979776)
                customTabMainActivity.startActivity(refreshIntent)
            }
            7 -> {
                val locationStateTracker = receiver as LocationStateTracker
                // Type 7 recomputes GPS state from the context and publishes it through
                // gpsEnabled.
                locationStateTracker.gpsEnabled.value = locationStateTracker.isGpsEnabled(context)
            }
            // The types left out of the build (EventReceiverLeftOut) do not run here.
            else -> throw UnsupportedOperationException("EventReceiver type " + type)
        }
    }
}
