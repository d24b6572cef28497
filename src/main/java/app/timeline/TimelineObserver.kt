/*
 * Runs one of several single-argument callbacks for TimelineFragment, picked by the integer
 * `selector`, with `value` cast to whatever that branch expects. The branches cover state pushed
 * into views (refresh spinner, header visibility, adapter flags), rebuilding the profile carousel
 * list, click handling that records analytics and then navigates or opens a link, preference
 * writes, and detaching listeners and adapters from the binding. All branches reach the view
 * model, adapters and navController through the same `fragment`. Apart from branches 3 and 4,
 * which branch on the value's type, the casts are unchecked.
 */
package app.timeline

import app.ui2.UiHelpers
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.EventProperties
import event.ActiveEventHolder
import app.layouts.FragmentTimelineBinding
import app.nav.ArticleBottomSheetAction
import app.nav.ImageOverlayAction
import app.nav.TrackingAction
import app.navigation.NavigationUtils
import app.race.ui.ContextUtils
import app.settings2.AppPreferences
import app.util.ColorResolver
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature

// Single-argument callbacks of TimelineFragment; `selector` picks which one runs.
class TimelineObserver(val fragment: TimelineFragment, val selector: Int) : (Any?) -> Unit {
    /**
     * Most branches cast `value` with `as`, so a null or a value of the wrong type throws instead
     * of being ignored; branches 3 and 4 test types with `is` and do nothing for anything
     * unmatched.
     */
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val refreshing = value as Boolean
                fragment.binding.swipeRefresh.setRefreshing(refreshing)
            }
            1 -> {
                val followingState = value as FollowingState
                val layoutManager = fragment.binding.profileRecyclerView.layoutManager
                // The scroll state is captured before the list is replaced and restored after
                // submitList, so the carousel keeps its position when following data changes.
                val savedState: Parcelable? = layoutManager?.onSaveInstanceState()
                val favorites = followingState.following
                val mutableList = favorites.toMutableList()
                val profile = followingState.profile
                // The user's own participant is shown on the profile card, not in the following list
                val ownParticipant = favorites.firstOrNull { participant ->
                    val participant2 = profile?.participant
                    participant2 != null && participant.participantId == participant2.participantId
                }
                if (ownParticipant != null) {
                    mutableList.remove(ownParticipant)
                }
                // Without a match, or with a null profile, the profile is kept as is; a null
                // profile is later dropped by filterNotNull.
                val profile2 = if (ownParticipant != null) profile?.copy(participant = ownParticipant) else profile
                val profiles = buildList<Any?> {
                    // When the profile feature is off, no Profile reaches the list, which is what
                    // lets the "no_profile" marker below appear if the adapter allows an empty
                    // state.
                    Feature.PROFILE.applyIfEnabled { add(profile2) }
                    addAll(mutableList)
                }.filterNotNull()
                val profileAdapter = fragment.profileAdapter
                // The list mixes model objects with the string markers "no_profile" and "add";
                // "add" is always last, so even an empty following list yields at least one item.
                val items = buildList<Any> {
                    if (profiles.none { it is Profile } && profileAdapter.showEmpty) {
                        add("no_profile")
                    }
                    addAll(profiles)
                    add("add")
                }
                profileAdapter.submitList(items)
                if (savedState != null) {
                    fragment.binding.profileRecyclerView.layoutManager?.onRestoreInstanceState(savedState)
                }
            }
            2 -> {
                val visible = value as Boolean
                val headerContainer: View = fragment.binding.headerContainer
                headerContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
            3 -> {
                // A Profile without a participant leads to the profile screen instead of tracking;
                // values of any other type are ignored.
                if (value is Participant) {
                    ContextUtils.navigate(fragment.navController, value.trackingKey)
                } else if (value is Profile) {
                    val participant = value.participant
                    if (participant != null) {
                        ContextUtils.navigate(fragment.navController, participant.trackingKey)
                    } else {
                        NavigationUtils.navigateTo(R.id.action_timeline_to_profile, fragment.navController)
                    }
                }
            }
            4 -> {
                // Item types are tried in a fixed order and the first match wins; each one records
                // its own analytics event before acting.
                if (value is UpdateHeaderType) {
                    when (value) {
                        UpdateHeaderType.INFO -> fragment.timelineViewModel.analytics.sender.track(
                            AnalyticsEvent("timeline_click_shortcuts_see_all", EventProperties())
                        )
                        UpdateHeaderType.PARTNERS -> fragment.timelineViewModel.analytics.sender.track(
                            AnalyticsEvent("timeline_click_partners_see_all", EventProperties())
                        )
                        else -> {}
                    }
                    // Only INFO and PARTNERS are tracked, but any header type with directions
                    // navigates; without directions the click does nothing after tracking.
                    val directions = value.directions
                    if (directions != null) {
                        ContextUtils.navigate(fragment.navController, directions)
                    }
                } else if (value is ListShortcut) {
                    val type = value.type
                    // "direct_url" shortcuts open their url without any analytics event; every
                    // other type needs non-null directions, otherwise neither tracking nor
                    // navigation happens.
                    if (type == "direct_url") {
                        UiHelpers.openStoreLink(fragment, value.url)
                    } else {
                        val navDirections = value.toNavDirections()
                        if (navDirections != null) {
                            when (type) {
                                "custom" -> fragment.timelineViewModel.analytics.sender.track(
                                    AnalyticsEvent("timeline_click_shortcut_custom", EventProperties(value.id, value.title, null))
                                )
                                "selfie" -> fragment.timelineViewModel.analytics.sender.track(
                                    AnalyticsEvent("timeline_click_shortcut_selfie", EventProperties())
                                )
                                "program" -> fragment.timelineViewModel.analytics.sender.track(
                                    AnalyticsEvent("timeline_click_shortcut_program", EventProperties())
                                )
                                "contact" -> fragment.timelineViewModel.analytics.sender.track(
                                    AnalyticsEvent("timeline_click_shortcut_contact", EventProperties())
                                )
                                else -> {}
                            }
                            ContextUtils.navigate(fragment.navController, navDirections)
                        }
                    }
                } else if (value is ListUpdate.Featured) {
                    val timelineViewModel = fragment.timelineViewModel
                    val id = value.id
                    timelineViewModel.trackTimelineClick(value.title, id)
                    ContextUtils.navigate(fragment.navController, ArticleBottomSheetAction(id))
                } else if (value is ListUpdate.General) {
                    val timelineViewModel = fragment.timelineViewModel
                    val id = value.id
                    timelineViewModel.trackTimelineClick(value.title, id)
                    ContextUtils.navigate(fragment.navController, ArticleBottomSheetAction(id))
                } else if (value is ListUpdate.ParticipantStarted) {
                    val timelineViewModel = fragment.timelineViewModel
                    val participant = value.participant
                    timelineViewModel.analytics.sender.track(
                        AnalyticsEvent("timeline_click_participant_update_started", EventProperties(participant.participantId))
                    )
                    ContextUtils.navigate(fragment.navController, participant.trackingKey)
                } else if (value is ListUpdate.ParticipantFinished) {
                    val timelineViewModel = fragment.timelineViewModel
                    val participant = value.participant
                    timelineViewModel.analytics.sender.track(
                        AnalyticsEvent("timeline_click_participant_update_finished", EventProperties(participant.participantId))
                    )
                    ContextUtils.navigate(fragment.navController, participant.trackingKey)
                } else if (value is ListUpdate.Selfie) {
                    val timelineViewModel = fragment.timelineViewModel
                    val id = value.id
                    timelineViewModel.analytics.sender.track(
                        AnalyticsEvent("timeline_click_selfie_update", EventProperties(mapOf("selfie_id" to id.toString())))
                    )
                    val navController = fragment.navController
                    ContextUtils.navigate(navController, ActionTimelineToSelfieActionBottomSheet(value.imageUrl, id))
                } else if (value is Sponsor) {
                    val timelineViewModel = fragment.timelineViewModel
                    timelineViewModel.analytics.sender.track(
                        AnalyticsEvent("timeline_click_sponsor", EventProperties(value.name, value.category))
                    )
                    UiHelpers.openStoreLink(fragment, value.url)
                }
            }
            5 -> {
                // This records the same "timeline_click_live_tracking" event as the LIVE_TRACKING
                // button in branch 7, then opens tracking for the participant's id and race with
                // false as the third argument.
                val started = value as ListUpdate.ParticipantStarted
                fragment.timelineViewModel.analytics.sender.track(
                    AnalyticsEvent("timeline_click_live_tracking", EventProperties())
                )
                val navController = fragment.navController
                val participant = started.participant
                val raceId = participant.raceId
                ContextUtils.navigate(navController, TrackingAction(participant.participantId, raceId, false))
            }
            6 -> {
                val enabled = value as Boolean
                val timelineViewModel = fragment.timelineViewModel
                // The choice is stored under "event_race_updates" before the view model state
                // changes, so the stored setting and the live state hold the same value.
                val editor = AppPreferences.defaultPreferences.edit()
                ColorResolver.put(editor, "event_race_updates" to enabled)
                editor.apply()
                timelineViewModel.raceUpdatesEnabledState.value = enabled
            }
            7 -> {
                val timelineHeaderComponent = value as TimelineHeaderComponent
                // Components other than Button are ignored; a null action matches the else branch
                // of the when, so it is not tracked.
                if (timelineHeaderComponent is TimelineHeaderComponent.Button) {
                    val action = timelineHeaderComponent.action
                    when (action) {
                        ButtonAction.SELFIE -> fragment.timelineViewModel.analytics.sender.track(
                            AnalyticsEvent("timeline_click_selfie", EventProperties())
                        )
                        ButtonAction.LIVE_TRACKING -> fragment.timelineViewModel.analytics.sender.track(
                            AnalyticsEvent("timeline_click_live_tracking", EventProperties())
                        )
                        ButtonAction.RANKING -> fragment.timelineViewModel.analytics.sender.track(
                            AnalyticsEvent("timeline_click_rankings", EventProperties())
                        )
                        ButtonAction.REGISTRATION -> fragment.timelineViewModel.analytics.sender.track(
                            AnalyticsEvent("timeline_click_registration", EventProperties())
                        )
                        else -> {}
                    }
                    // With no action or no directions, the button falls back to its url.
                    if (action?.directions != null) {
                        ContextUtils.navigate(fragment.navController, action.directions!!)
                    } else {
                        UiHelpers.openStoreLink(fragment, timelineHeaderComponent.url)
                    }
                }
            }
            8 -> {
                (value as RecyclerView).adapter = fragment.profileAdapter
            }
            9 -> {
                // Teardown: the fragment is removed as the app bar's offset listener, and the
                // refresh listener and the three list adapters are cleared, so the binding's views
                // no longer hold the fragment or its adapters.
                val fragmentTimelineBinding = value as FragmentTimelineBinding
                fragmentTimelineBinding.appBar.removeOnOffsetChangedListener(fragment)
                fragmentTimelineBinding.swipeRefresh.setOnRefreshListener(null)
                fragmentTimelineBinding.profileRecyclerView.adapter = null
                fragmentTimelineBinding.timelineList.adapter = null
                fragmentTimelineBinding.headerList.adapter = null
            }
            10 -> {
                // The cast only checks that a Participant arrived; the participant is not passed
                // on, the coroutine gets just the view model and its scope.
                value as Participant
                val timelineViewModel = fragment.timelineViewModel
                timelineViewModel.viewModelScope.launch { RefreshSecondaryCoordinator(timelineViewModel)(this) }
            }
            11 -> {
                val flag = value as Boolean
                // Only the flag changes here, whereas branch 12 also calls reload so the adapter
                // rebuilds its items right away.
                fragment.timelineAdapter.headerEnabledState.value = flag
            }
            12 -> {
                val enabled = value as Boolean
                val timelineAdapter = fragment.timelineAdapter
                timelineAdapter.sectionState.value = enabled
                timelineAdapter.reload()
            }
            else -> {
                // The Boolean is only type-checked; which path runs depends on the activity's
                // intent, not on the value.
                value as Boolean
                val intent = fragment.activity?.intent
                // Opened through a deep link: the welcome overlay counts as not shown for the current event
                if (intent?.getParcelableExtra<Uri>("extra_deep_link") != null) {
                    // Example: welcome_shown holding e1 and e2 with current event e2 is rewritten
                    // as "e1"; if the current id is absent, the same list is written back
                    // unchanged.
                    val mutableList2 = AppPreferences.welcomeShown.toMutableList()
                    mutableList2.remove(ActiveEventHolder.currentEventId())
                    val editor = AppPreferences.defaultPreferences.edit()
                    val welcomeShown = mutableList2.joinToString(";")
                    ColorResolver.put(editor, "welcome_shown" to welcomeShown)
                    editor.apply()
                } else {
                    // Without a deep link, the timeline image overlay opens instead and no
                    // preference is touched.
                    val navController = fragment.navController
                    ContextUtils.navigate(navController, ImageOverlayAction(ImageOverlayType.TIMELINE))
                }
            }
        }
    }
}
