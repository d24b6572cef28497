package app.event

import android.view.View
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * The event detail sheet's link clicks (UiStateObserver kind 27); [kind] picks the link: 0 the
 * registration page, 1 the results, 2 joining the event in this app (its timeline), 3 the event's
 * app in the store, 4 the event's website.
 */
class EventDetailClickListener(
    private val fragment: EventDetailBottomSheetFragment,
    private val event: Event,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.openUrl(event.registerUrl)
            1 -> fragment.openUrl(event.resultsUrl)
            2 -> fragment.navigate(ActionEventDetailToTimeline(event.eventId))
            3 -> fragment.openUrl(event.application?.linkStoreAndroid)
            else -> fragment.openUrl(event.website)
        }
    }
}
