/*
 * Creates on demand, for EventsOverviewFragment, either the events overview adapter (kind 0) or
 * the subscription snackbar controller (any other kind).
 */
package app.eventlist

import app.dispatch2.FavoriteToggleFunctionReference
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class EventsOverviewProvider(private val fragment: EventsOverviewFragment, private val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val config = fragment.sportFacebookConfig
            // The adapter's callbacks are bound to the fragment or its view model:
            // FocusPropertiesHost kind 0 calls showAllCountries, kind 1 calls onSignUpClicked, and
            // FavoriteToggleFunctionReference calls toggleFavoriteEvent.
            EventsOverviewAdapter(
                config.sports,
                EventsOverviewCallbacks(fragment, 3),
                FocusPropertiesHost(0, fragment, EventsOverviewFragment::class.java, "showAllCountries", "showAllCountries()V", 0, 0),
                FavoriteToggleFunctionReference(1, fragment, EventsOverviewFragment::class.java, "toggleFavoriteEvent", "toggleFavoriteEvent(Lnu/veldezo/event_core/data/model/Event;)V", 0, 1),
                FocusPropertiesHost(0, fragment.eventsViewModel, EventListViewModel::class.java, "onSignUpClicked", "onSignUpClicked()V", 0, 1),
            )
        }
        else -> {
            val event = fragment.binding.snackbarAnchor
            // The !! throws if the email icon cannot be loaded; the snackbar is anchored on the
            // binding's snackbarAnchor view.
            val drawable = fragment.requireContext().getDrawable(R.drawable.ic_email)!!
            val color = fragment.requireContext().getColor(R.color.colorBlack)
            val text = fragment.getString(R.string.subscribed)
            val subscribeButton = com.google.common.reflect.AppUtils.showSnackbar(event, drawable, color, text, "")
            subscribeButton.showMessage("")
            subscribeButton
        }
    }
}
