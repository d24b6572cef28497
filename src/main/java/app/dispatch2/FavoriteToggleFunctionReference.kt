package app.dispatch2

import androidx.lifecycle.viewModelScope
import followers.FollowersClickListener
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.timetable.ContactsRepository
import app.timetable.RaceMapCoroutine
import app.ui.AlertDialogBuilder
import directions.EventDirections
import events.EventsViewModel
import explore.ExploreViewModel
import explore.WeatherForecastLoader
import formatting.ViewModelHelper
import invites.Invite
import java.time.ZonedDateTime
import app.race.ui.ContextUtils
import navitems.NavItem
import navview.ItemUpdateJob
import navview.NavViewProvider
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import racedetails.RaceDetailsLoader
import racedetails.RaceDetailsViewModel
import routing.RouteController
import app.subscription.SubscribeUiState
import app.subscription.SubscribeViewModel
import toggle.ToggleStateHolder
import app.ui.compose.RaceInfoLoader
import app.ui.compose.TrackingViewModel
import weatherforecast.ForecastReloader
import weatherforecast.SportForecastLoader
import app.weather.WeatherForecastUiState
import app.weather.WeatherForecastViewModel
import androidx.core.os.bundleOf

// Bound function reference whose target is selected by caseId.
class FavoriteToggleFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * caseId fixes what receiver and p must be, and a mismatch throws ClassCastException. Cases 19
     * to 26 return a value and the rest return Unit (cases 6, 7, 16, 17 and 27 stand in
     * FavoriteToggleFunctionReferenceLeftOut). Any caseId outside 0 to 27 takes the last branch.
     */
    override fun invoke(p: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val throwable = p as Throwable?
                (receiver as JobNode).onCancelled(throwable)
                return Unit
            }
            1 -> {
                val event = p as Event
                val fragmentReceiver = receiver as EventsOverviewFragment
                val eventsUIState = fragmentReceiver.viewModelLazy.value as EventsViewModel
                val context = fragmentReceiver.requireContext()
                eventsUIState.toggleFavourite(context, event)
                return Unit
            }
            2 -> {
                val b = p as Boolean
                val viewModel = receiver as ToggleStateHolder
                viewModel.enabled.update(b)
                return Unit
            }
            3 -> {
                val longValue = (p as Number).toLong()
                val vm = receiver as TrackingViewModel
                // A null selected race skips the launch, so the number is dropped rather than kept
                // for later.
                val selectedRace = vm.raceIdFlow.value as Race?
                if (selectedRace != null) {
                    CoroutineLauncher.launch(
                        vm.viewModelScope,
                        null,
                        null,
                        RaceInfoLoader(vm, selectedRace, longValue, null),
                        3
                    )
                }
                return Unit
            }
            4 -> {
                val sport = p as WeatherForecastSport
                val vm = receiver as ExploreViewModel
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    WeatherForecastLoader(vm, sport, null),
                    3
                )
                return Unit
            }
            5 -> {
                val follower = p as Follower
                val fragmentReceiver = receiver as FollowersFragment
                val context = fragmentReceiver.requireContext()
                val dialogBuilder = AlertDialogBuilder(context)
                var name = follower.getFullName()
                // An empty full name is replaced by the anonymous-user label so the dialog title
                // never shows a blank name.
                if (name.length == 0) {
                    name = fragmentReceiver.getString(R.string.general_anonymous_user)
                }
                dialogBuilder.setTitle(fragmentReceiver.getString(R.string.remove_follower_dialog_title, name))
                dialogBuilder.setMessage(R.string.remove_follower_dialog_message)
                // Removal runs only from the secondary button; the cancel button has no handler.
                val removeHandler = FollowersClickListener(0, fragmentReceiver, follower)
                dialogBuilder.setSecondaryButton(R.string.general_remove, removeHandler)
                dialogBuilder.setNeutralButton(R.string.cancel)
                dialogBuilder.show()
                return Unit
            }
            8 -> {
                val part = p as OnboardingPart
                val vm = receiver as EventsViewModel
                vm.onboardingPart.setValue(part)
                return Unit
            }
            9 -> {
                val longValue = (p as Number).toLong()
                val vm = receiver as ContactsRepository
                // As in case 3, a null race means no launch.
                val selectedRace = vm.raceData.value as Race?
                if (selectedRace != null) {
                    CoroutineLauncher.launch(
                        vm.viewModelScope,
                        null,
                        null,
                        RaceMapCoroutine(vm, selectedRace, longValue, null),
                        3
                    )
                }
                return Unit
            }
            10 -> {
                (p as Number).toInt()
                return Unit
            }
            11 -> {
                val longValue = (p as Number).toLong()
                val vm = receiver as RaceDetailsViewModel
                // As in case 3, a null race means no launch.
                val selectedRace = vm.race.value as Race?
                if (selectedRace != null) {
                    CoroutineLauncher.launch(
                        vm.viewModelScope,
                        null,
                        null,
                        RaceDetailsLoader(vm, selectedRace, longValue, null),
                        3
                    )
                }
                return Unit
            }
            12 -> {
                val visible = p as Boolean
                val navViewProvider = receiver as NavViewProvider
                // Becoming visible only notifies the provider. Hiding launches an update for every
                // active item, then empties the set.
                if (visible) {
                    navViewProvider.onVisible()
                } else {
                    val navView = navViewProvider.navView
                    val tapListener = navViewProvider.activeItems
                    if (navView != null) {
                        val activeViews = tapListener.elements
                        val key = tapListener.metadata
                        // E.g. 3 metadata words give last = 1, so words 0 and 1 are scanned.
                        val last = key.size - 2
                        if (last >= 0) {
                            var i0 = 0
                            // Each metadata word describes 8 slots; a low byte below 0x80 marks a filled slot.
                            while (true) {
                                var word = key[i0]
                                // The mask holds bit 7 of every byte. A word is skipped only when
                                // every byte has bit 7 set and bit 0 clear, meaning no slot in it
                                // is filled; otherwise each byte is tested below.
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // This gives 8 for every word before last and 7 for word last,
                                    // because (i0 - last).inv() is negative only when i0 == last.
                                    // E.g. i0 = last gives -1 ushr 31 = 1, so 7 slots.
                                    val bitCount = 8 - ((i0 - last).inv() ushr 31)
                                    for (bi in 0 until bitCount) {
                                        if ((word and 255L) < 128L) {
                                            // The slot index is the word number times 8 plus the
                                            // byte position, e.g. word 2, byte 3 is slot 19.
                                            val index = (i0 shl 3) + bi
                                            val view = activeViews[index] as NavItem
                                            CoroutineLauncher.launch(
                                                navViewProvider.scope(),
                                                null,
                                                null,
                                                ItemUpdateJob(navViewProvider, view, null),
                                                3
                                            )
                                        }
                                        word = word shr 8
                                    }
                                    // Fewer than 8 slots means the last word was just scanned, so
                                    // the loop ends.
                                    if (bitCount != 8) break
                                }
                                if (i0 == last) break
                                i0++
                            }
                        }
                    }
                    // The set is cleared even when navView is null, in which case no updates were
                    // launched.
                    tapListener.clear()
                    navViewProvider.onHidden()
                }
                return Unit
            }
            13 -> {
                val sport = p as WeatherForecastSport
                val viewModel = receiver as WeatherForecastViewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SportForecastLoader(viewModel, sport, null),
                    3
                )
                return Unit
            }
            14 -> {
                val chartOption = p as WeatherForecastOption
                val vm = receiver as WeatherForecastViewModel
                val currentState = vm.uiState.source.value as WeatherForecastUiState
                val entries = currentState.forecasts
                // Chart points are built once from the state read here, and the retries below
                // reuse them. A null forecast list gives an empty input.
                val chartPoints = WeatherForecastViewModel.toChartPoints(entries ?: emptyList(), chartOption)
                // This is a compare-and-set loop. The copy is rebuilt from the latest value on
                // each retry, so a concurrent update is not overwritten.
                while (true) {
                    val flow = vm.mutableUiState
                    val oldValue = flow.value
                    val oldState = oldValue as WeatherForecastUiState
                    val newValue = WeatherForecastUiState.copy(oldState, null, null, chartPoints, 0, null, chartOption, null, null, null, null, null, null, null, false, null, 32731)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                return Unit
            }
            15 -> {
                val utcTime = p as ZonedDateTime
                val vm = receiver as WeatherForecastViewModel
                val formattedTime = ViewModelHelper.formatUtcPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", utcTime)
                // The same compare-and-set loop as in case 14, applied to the formatted time.
                while (true) {
                    val flow = vm.mutableUiState
                    val oldValue = flow.value
                    val newValue = WeatherForecastUiState.copy(oldValue as WeatherForecastUiState, formattedTime, null, null, 0, null, null, null, null, null, null, null, null, null, false, null, 32766)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                // The reload is launched only after the new time is stored in the state.
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    ForecastReloader(vm, null),
                    3
                )
                return Unit
            }
            18 -> {
                val invite = p as Invite
                val vm = receiver as SubscribeViewModel
                // The copy is rebuilt from the latest state on each retry, so only the invite
                // changes.
                while (true) {
                    val flow = vm.state
                    val oldValue = flow.value
                    val newValue = SubscribeUiState.copy(oldValue as SubscribeUiState, null, null, invite, 11)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                return Unit
            }
            19 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupImageFragment()
                // Each setup page gets the same "extra_is_last_page" flag, taken from p.
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            20 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupNotificationsFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            21 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupRoleFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            22 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupStartNumberFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            23 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupLiveTrackingFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            24 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupGpsFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            25 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupPrivacyFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            26 -> {
                val isLastPage = p as Boolean
                val fragment = ProfileSetupImageFragment()
                fragment.setArguments(bundleOf("extra_is_last_page" to isLastPage))
                return fragment
            }
            else -> {
                // This branch is reached for any caseId not listed above.
                val event = p as Event
                val fragmentReceiver = receiver as EventsFilterMapFragment
                val filterUIState = fragmentReceiver.navControllerLazy.value as RouteController
                val icon = EventDirections(event.id)
                ContextUtils.navigate(filterUIState, icon)
                return Unit
            }
        }
    }
}
