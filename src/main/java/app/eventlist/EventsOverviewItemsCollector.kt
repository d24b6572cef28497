/*
 * Turns values from an events overview flow into UI updates on EventsOverviewFragment, with
 * behavior chosen by kind. For kind 0 it flattens each emitted list of EventOverviewItems and the
 * EventsOverviewItemsKind marker into header and content entries, then submits them to the
 * fragment's header adapter. For other kinds the value is a subscription flag: true shows the
 * subscribed message and slides the fragment's ShieldController in, false slides it out.
 */
package app.eventlist

import app.event.model.EventOverviewItems
import app.event.model.EventsOverviewItemsKind
import app.overlay.ShieldController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

/**
 * Kind 0 expects each value to be a List and any other kind a Boolean; a value of a different type
 * fails the cast.
 */
class EventsOverviewItemsCollector(private val fragment: EventsOverviewFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = this.fragment.headerAdapter as EventsOverviewAdapter
                val list2 = ArrayList<Any>()
                // Sections are appended as a header followed by its content, in the order sports,
                // today, upcoming, finished. Sports are first filtered to keys in supportSports,
                // and empty sections are skipped, so no header appears alone.
                for (value2 in value as List<*>) {
                    when (value2) {
                        is EventOverviewItems -> {
                            val eventsOverview = value2.eventsOverview
                            val sports = ArrayList<Any>()
                            for (sportCount in eventsOverview.sports) {
                                if (adapter.supportSports.contains(sportCount.key)) {
                                    sports.add(sportCount)
                                }
                            }
                            if (sports.isNotEmpty()) {
                                list2.add(EventsOverviewHeaderType.SPORTS)
                                list2.add(sports)
                            }
                            val today = eventsOverview.today
                            if (today.items.isNotEmpty()) {
                                list2.add(EventsOverviewHeaderType.TODAY)
                                list2.add(today)
                            }
                            val upcoming = eventsOverview.upcoming
                            if (upcoming.items.isNotEmpty()) {
                                list2.add(EventsOverviewHeaderType.UPCOMING)
                                list2.add(upcoming)
                            }
                            val finished = eventsOverview.finished
                            if (finished.items.isNotEmpty()) {
                                list2.add(EventsOverviewHeaderType.FINISHED)
                                list2.add(finished)
                            }
                            val others = eventsOverview.countries
                            // Countries are added without a header, and only when the adapter's
                            // showsPadding is set.
                            if (others.isNotEmpty() && adapter.showsPadding) {
                                list2.add(others)
                            }
                        }
                        EventsOverviewItemsKind -> {
                            // The marker goes just before the last entry: with [SPORTS, sports,
                            // TODAY, today], lastIndex 3 puts it between TODAY and today, and an
                            // empty list puts it at 0.
                            list2.add(if (list2.lastIndex != -1) list2.lastIndex else 0, EventsOverviewItemsKind)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Each emission replaces the adapter's whole list.
                adapter.submitList(list2)
            }
            else -> {
                val hasSubscribed = value as Boolean
                val subscribeButton = this.fragment.adapter as ShieldController
                if (hasSubscribed) {
                    subscribeButton.showMessageRes(R.string.you_are_now_subscribed_to_the_newsletter)
                    subscribeButton.slideIn()
                } else {
                    subscribeButton.slideOut()
                }
            }
        }
    }
}
