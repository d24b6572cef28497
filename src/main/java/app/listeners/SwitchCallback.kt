/*
 * Routes each two-argument callback to one of many unrelated handlers, picked by the integer
 * selector fixed at construction. Each branch casts the untyped target, p1 and p2 to the types it
 * expects, so a caller must pair a selector with matching objects or the cast throws
 * ClassCastException. Branches cover filter toggles, saving the chosen ranking race, adapter row
 * state, settings switches with analytics and background jobs, navigation after a result bundle,
 * timeline pruning, profile paging and a character search. Selectors with no branch of their own,
 * such as 5, 9, 14 or anything above 16, fall to the final branch, which treats target as the
 * events map fragment.
 */
package app.listeners

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import android.content.Context as ProvidedInstance
import app.eventlist.EventsOverviewAdapter
import app.event.model.UnitType as ListItemType
import app.nav.ParticipantDetailBottomSheetAction
import app.race.ui.ContextUtils as NavControllerExtensions
import app.util.ColorResolver as PreferenceUtils
import app.ranking.RaceClickLogger
import app.ranking2.FilterAdapter
import navigation.NavigationHelper
import app.screen.HorizontalListViewHolder
import app.chat.holder.MultiTypeAdapter as SelectableItemAdapter
import app.settings.BooleanUpdateJob
import app.settings.GeneralUpdatesSyncJob
import app.settings.LiveTrackingSyncJob
import app.settings.PrivacySyncJob
import app.settings2.AppPreferences
import analytics.EventProperties
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.Timeline
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.global.Feature

/**
 * selector and target never change after construction, so every invoke call on one instance runs
 * the same branch against the same target.
 */
class SwitchCallback(
    val selector: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Drops the first Int and forwards only selector and target to the primary constructor.
     */
    constructor(ignored: Int, selector: Int, target: Any?) : this(selector, target)

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (selector) {
            0 -> {
                val checked = p2 as Boolean
                // A checked switch sends a one-element list holding AFTER, while an unchecked
                // switch sends null rather than an empty list.
                val raceStates = if (checked) listOf(RaceState.AFTER) else null
                (target as RaceStateFilterHolder).onRaceStatesChanged(raceStates)
                Unit
            }

            1 -> {
                // A bundle without the key yields -1, and that value is stored and selected like
                // any other id because this branch has no guard.
                val ranking = (p2 as Bundle).getLong("key_selected_race", -1L)
                val editor = AppPreferences.defaultPreferences.edit()
                PreferenceUtils.put(editor, Pair("last_viewed_ranking_race", ranking))
                // apply writes the preference asynchronously, so a read that follows at once may
                // still see the old value on disk.
                editor.apply()
                AppPreferences.lastViewed = null

                val fragment = target as RankingListFragment
                val viewModel = fragment.viewModel
                // The logging job runs later inside the view model's scope, so selectRanking on
                // the next line can run before it starts.
                viewModel.viewModelScope.launch(block = RaceClickLogger(viewModel, ranking))
                fragment.viewModel.selectRanking(ranking)
                Unit
            }

            2 -> {
                val holder = p1 as HorizontalListViewHolder
                val event = p2 as Event
                val adapter = target as EventsOverviewAdapter
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                // bound, so that case saves the state under -1.
                adapter.savedStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())

                adapter.imageLoader(event)
                Unit
            }

            3 -> {
                val params = (p1 as String)
                val value = p2 as String?

                val selectedParams = (target as RankingFilterFragment).viewModel.filterValues
                // Works on a copy, or on an empty map when there is no value yet, and then assigns
                // a new map so that observers see a change.
                val currentParams = selectedParams.value?.toMutableMap() ?: mutableMapOf()
                // A non-null value sets the key and a null value removes it; for example,
                // {"gender"="M"} with ("gender", null) becomes {}.
                value?.let { currentParams[params] = it } ?: currentParams.remove(params)
                selectedParams.value = currentParams
                Unit
            }

            4 -> {
                val filterKey = p1 as String
                val screenType = p2 as FilterScreenType

                with(target as FilterAdapter) {
                    // Passes the value of the first list item whose option key matches, or null
                    // when no item matches.
                    filterListener(
                        filterKey,
                        currentList.find { it.filterOption.key == filterKey }?.filterValue,
                        screenType,
                    )
                }
                Unit
            }

            6 -> {
                val action = p1 as SettingsSwitchAction
                val checked = p2 as Boolean
                val fragment = target as SettingsFragment

                when (action) {
                    SettingsSwitchAction.NEWSLETTER -> {
                        val viewModel = fragment.viewModel
                        // Unlike the other switches, the newsletter case launches its job before
                        // tracking and sends the event through the fragment's analytics instead of
                        // the view model's.
                        viewModel.viewModelScope.launch(block = BooleanUpdateJob(viewModel, checked))
                        fragment.analytics.sender.track(AnalyticsEvent("settings_click_newsletter", EventProperties(checked)))
                    }

                    SettingsSwitchAction.GENERAL_UPDATES -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.sender.track(AnalyticsEvent("settings_click_general_updates", EventProperties(checked)))
                        viewModel.viewModelScope.launch(block = GeneralUpdatesSyncJob(viewModel, checked))
                    }

                    SettingsSwitchAction.LIVE_TRACKING_UPDATES -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.sender.track(AnalyticsEvent("settings_click_live_tracking_updates", EventProperties(checked)))
                        viewModel.viewModelScope.launch(block = LiveTrackingSyncJob(viewModel, checked))
                    }

                    SettingsSwitchAction.PRIVATE_ACCOUNT -> {
                        // Turning the private account on only opens the pin-code screen, with no
                        // job and no event here; turning it off tracks false and launches the
                        // privacy job.
                        if (checked) {
                            NavigationHelper.navigateTo(R.id.action_settingsFragment_to_settingsPinCodeFragment, fragment.navController)
                        } else {
                            val viewModel = fragment.viewModel
                            viewModel.analytics.sender.track(AnalyticsEvent("settings_click_private_account", EventProperties(false)))
                            viewModel.viewModelScope.launch(block = PrivacySyncJob(viewModel))
                        }
                    }
                }
                Unit
            }

            7 -> {
                val position = p1 as Int
                val feature = p2 as Feature
                val adapter = target as SelectableItemAdapter
                // The selection callback runs before the adapter updates its selected position.
                adapter.onItemSelected(feature)
                adapter.selectPosition(position)
                Unit
            }

            // Ignores both arguments and returns the target itself as a Context.
            8 -> target as ProvidedInstance

            10 -> {
                val position = p1 as Int
                val itemType = p2 as ListItemType
                val adapter = target as SelectableItemAdapter
                adapter.onItemSelected(itemType)
                adapter.selectPosition(position)
                Unit
            }

            11 -> {
                // Pins the marker at x = 4 on the chart.
                val scope = p1 as CartesianChart.PersistentMarkerScope
                val x: Number = 4.0f
                // at is resolved inside the persistent-marker scope, which is why the call runs
                // within with(scope).
                with(scope) { (target as CartesianMarker).at(x) }
                Unit
            }

            12 -> {
                val body = p2 as Bundle
                val participantId = body.getLong("extra_participant_id", -1L)
                // -1 marks an absent id; only a real id pops the current screen and then opens the
                // participant sheet, so the sheet is opened from the destination below it.
                if (participantId != -1L) {
                    val fragment = target as FollowPinCodeFragment
                    fragment.navController.popBackStack()
                    NavControllerExtensions.navigateSafe(fragment.navController, ParticipantDetailBottomSheetAction(participantId))
                }
                Unit
            }

            13 -> {
                val extras = p2 as Bundle
                val deletedSelfieId = extras.getLong("extra_selfie_id", -1L)
                if (deletedSelfieId != -1L) {
                    val viewModel = (target as TimelineFragment).timelineViewModel
                    val timeline = viewModel.timelineItems.value as Timeline?
                    if (timeline != null) {
                        val updatedItems = timeline.updates.toMutableList()
                        // Only the first selfie whose id matches is removed. For example, updates
                        // [Selfie 5, Selfie 7] with id 7 become [Selfie 5].
                        val index = updatedItems.indexOfFirst { update ->
                            update is ListUpdate.Selfie && update.id == deletedSelfieId
                        }
                        // With no match, or with no timeline loaded, nothing is written, so
                        // observers receive no emission.
                        if (index != -1) {
                            updatedItems.removeAt(index)
                            viewModel.timeline.value = timeline.copy(updates = updatedItems)
                        }
                    }
                }
                Unit
            }

            15 -> {
                val fragment = target as ProfileSetupFragment
                val viewModel = fragment.viewModel
                val currentPage = fragment.viewModel.currentPage.value
                val pagerAdapter = fragment.pageAdapter
                // Passes true only on the last page; for example, three pages with the current
                // page at 2 gives 2 == 2. With a null adapter the right side is null, so the flag
                // is false unless currentPage is itself null.
                viewModel.advancePage(currentPage == pagerAdapter?.let { it.pages.size - 1 })
                Unit
            }

            // Does a case-sensitive search for any of the target characters, starting at index p2,
            // and yields (index, 1) for a single-character match or null. For example, "a,b" with
            // [','] from 0 gives (1, 1).
            16 -> (p1 as CharSequence).indexOfAny(target as CharArray, p2 as Int, false).takeIf { it >= 0 }
                ?.let { Pair(it, 1) }

            else -> {
                val viewModel = target as EventsFilterMapFragment

                // Redraws the selected marker as unselected and does nothing when no marker is
                // selected; selectedMarker itself is left unchanged.
                viewModel.selectedMarker?.let {
                    viewModel.addMarkerToMap(
                        marker = it.first,
                        event = it.second,
                        selected = false,
                    )
                }
                Unit
            }
        }
}
