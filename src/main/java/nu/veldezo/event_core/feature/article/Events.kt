package nu.veldezo.event_core.feature.article

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import event.ActiveEventHolder

/**
 * Analytics events the article screens log straight to Firebase.
 */
object Events {

    /** Logs Firebase's view_item event for a shown item: its name (may be null) and its type. */
    fun viewItem(name: String?, type: String) {
        FirebaseAnalytics.getInstance(ActiveEventHolder.context).logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM,
            bundleOf(
                FirebaseAnalytics.Param.ITEM_NAME to name,
                FirebaseAnalytics.Param.ITEM_CATEGORY to type
            )
        )
    }
}
