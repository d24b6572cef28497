/*
 * Runs one of several no-argument actions for TimelineFragment, picked by the integer `selector`
 * given at construction, so one class can stand in for many callbacks. Most branches navigate
 * through the fragment's navController or start work on the timeline view model's viewModelScope,
 * some recording an analytics event first. Branch 0 reads and writes shared preferences and the
 * active event, and branch 6 is the only one that returns something other than Unit.
 */
package app.timeline

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.EventProperties
import event.ActiveEventHolder
import app.navigation.NavigationUtils
import app.overlay.ShieldController
import app.settings2.AppPreferences
import app.util.ColorResolver
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.timeline.TimelineFragment

// No-argument callbacks of TimelineFragment; `selector` picks which one runs.
class TimelineCallback(val fragment: TimelineFragment, val selector: Int) : () -> Any {
    /**
     * Any selector outside 0 to 8, negative ones included, falls to the else branch, which saves
     * the opened event before handing the event switch click to the fragment.
     */
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                val timelineViewModel = fragment.timelineViewModel
                if (timelineViewModel.hasMultipleEvents()) {
                    // The discovery hint fires at most once: the flag is written as soon as it
                    // fires, so later calls skip this block even with several events.
                    if (!AppPreferences.defaultPreferences.getBoolean("feature_discovery_shown", false) &&
                        AppPreferences.welcomeShown.contains(timelineViewModel.eventId)
                    ) {
                        ColorResolver.trigger(timelineViewModel.snackbarChannel)
                        val editor = AppPreferences.defaultPreferences.edit()
                        ColorResolver.put(editor, "feature_discovery_shown" to true)
                        editor.apply()
                    }
                }
                // With no active event, busyState is left as it was rather than reset to false.
                val event: Event? = ActiveEventHolder.activeEvent.value
                if (event != null) {
                    val zonedDateTimeNow = ZonedDateTime.now()
                    // Only for events that started more than two weeks ago and were not opened yet
                    val moreThanTwoWeeks = ChronoUnit.WEEKS.between(event.dateFrom, zonedDateTimeNow) > 2L
                    // The result replaces busyState in both directions, so an event already in the
                    // opened list turns it off again.
                    val show = !AppPreferences.openedEvents(AppPreferences.defaultPreferences)
                        .contains(timelineViewModel.eventId) && moreThanTwoWeeks
                    timelineViewModel.busyState.value = show
                }
            }
            1 -> {
                NavigationUtils.navigateTo(R.id.action_timeline_to_profile, fragment.navController)
            }
            2 -> {
                NavigationUtils.navigateTo(R.id.action_timeline_to_findParticipantsFragment, fragment.navController)
            }
            3 -> {
                NavigationUtils.navigateTo(R.id.action_timeline_to_settingsFragment, fragment.navController)
            }
            4 -> {
                val timelineViewModel2 = fragment.timelineViewModel
                val pagination = timelineViewModel2.pagination
                // Loading stops quietly when there is no pagination or no next link, which is how
                // the last page ends further requests.
                if (pagination != null) {
                    val nextPage = pagination.links.next
                    if (nextPage != null) {
                        timelineViewModel2.viewModelScope.launch { MergeTimelineEntries(timelineViewModel2, nextPage)() }
                    }
                }
            }
            5 -> {
                val timelineViewModel3 = fragment.timelineViewModel
                timelineViewModel3.viewModelScope.launch { PulseLoadingFlag(timelineViewModel3)() }
                timelineViewModel3.analytics.sender.track(
                    AnalyticsEvent("newsletter_card_click_activate_newsletter", EventProperties())
                )
            }
            6 -> {
                val coordinatorLayout = fragment.binding.root
                val drawable = fragment.requireContext().getDrawable(R.drawable.ic_email)!!
                val color = fragment.requireContext().getColor(R.color.colorBlack)
                val message = fragment.getString(R.string.subscribed)
                val shieldControllerCreate: ShieldController =
                    com.google.common.reflect.AppUtils.showSnackbar(coordinatorLayout, drawable, color, message, "")
                shieldControllerCreate.showMessage("")
                // Only this branch returns a value other than Unit, so callers that need the shown
                // controller must use selector 6.
                return shieldControllerCreate
            }
            7 -> {
                fragment.timelineViewModel.analytics.sender.track(
                    AnalyticsEvent("timeline_click_notifications", EventProperties())
                )
                NavigationUtils.navigateTo(R.id.action_timeline_to_notificationsFragment, fragment.navController)
            }
            8 -> {
                fragment.timelineViewModel.analytics.sender.track(
                    AnalyticsEvent("timeline_click_following", EventProperties())
                )
                NavigationUtils.navigateTo(R.id.action_timeline_to_favoritesFragment, fragment.navController)
            }
            else -> {
                fragment.timelineViewModel.saveOpenedEvent()
                TimelineFragment.onEventSwitchClick(fragment)
            }
        }
        return Unit
    }
}
