/*
 * Turns clicks in the events overview list into calls on the adapter's onItemClick, converting
 * each clicked value into an event or a filter preset. The adapter creates one instance per click
 * source, with a kind that matches the argument it will receive, so a mismatch fails with a
 * ClassCastException.
 */
package app.eventlist

import country.Country
import nu.veldezo.event_core.data.model.CountryFilterPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.FinishedFilterPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportFilterPreset
import nu.veldezo.event_core.data.model.TodayFilterPreset
import nu.veldezo.event_core.data.model.UpcomingFilterPreset
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import ui.showall.ShowAllItem

/**
 * Click callbacks of the events overview list; [kind] selects which item type is handled.
 */
class HeaderClickHandler(
    val owner: EventsOverviewAdapter,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // For headers the argument is a position, and the header type is read back from
                // the adapter's current list; the SPORTS header yields no preset, so its click
                // does nothing.
                val preset: EventFilterPreset? = when (owner.currentList[it as Int] as EventsOverviewHeaderType) {
                    EventsOverviewHeaderType.SPORTS -> null
                    EventsOverviewHeaderType.TODAY -> TodayFilterPreset.today
                    EventsOverviewHeaderType.UPCOMING -> UpcomingFilterPreset.upcoming
                    EventsOverviewHeaderType.FINISHED -> FinishedFilterPreset.finished
                }
                if (preset != null) {
                    owner.onItemClick(preset)
                }
            }
            1 -> owner.onItemClick(it as Event)
            2 -> owner.onItemClick(
                when ((it as ShowAllItem).category) {
                    EventCategory.TODAY -> TodayFilterPreset.today
                    EventCategory.UPCOMING -> UpcomingFilterPreset.upcoming
                    EventCategory.FINISHED -> FinishedFilterPreset.finished
                }
            )
            // Kinds 3 and 4, used by the scrolling and the short sport lists, behave the same.
            3 -> owner.onItemClick(SportFilterPreset(it as Sport))
            4 -> owner.onItemClick(SportFilterPreset(it as Sport))
            else -> owner.onItemClick(CountryFilterPreset((it as Country).alpha2))
        }
        return Unit
    }
}
