/*
 * Turns one callback slot into many unrelated UI and view-model actions, chosen by the fixed
 * caseId and acting on the bound receiver. Each case casts the receiver and argument to the types
 * it expects, then either updates view-model state, launches a loader object through
 * CoroutineLauncher.launch on a viewModelScope, shows a dialog, navigates, or builds and returns a
 * profile-setup fragment. State updates replace a field of an immutable UI-state copy through a
 * compare-and-set retry loop. The instance holds no state of its own beyond caseId and the
 * receiver, so calls can come in any order.
 */
package app.dispatch2

import androidx.lifecycle.viewModelScope
import followers.FollowersClickListener
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.timetable.ContactsRepository
import app.timetable.RaceMapCoroutine
import app.ui.AlertDialogBuilder
import app.nav.EventDetailBottomSheetAction
import app.main.StartupViewModel
import explore.ExploreViewModel
import explore.WeatherForecastLoader
import app.repository.formatDate
import app.event.model.PurchaseOption
import java.time.ZonedDateTime
import app.race.ui.ContextUtils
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
import androidx.navigation.NavController
import app.subscription.TracxPlusSubscribeScreenUiState
import app.subscription.SubscribeViewModel
import app.ui.compose.loadRaceInfo
import app.ui.compose.TrackingViewModel
import app.weather.ForecastReloader
import app.weather.SportForecastLoader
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
     * to 26 return a value and the rest return Unit (cases 0, 2, 6, 7, 11, 12, 16, 17 and 27 stand in
     * FavoriteToggleFunctionReferenceLeftOut). Any caseId outside 0 to 27 takes the last branch.
     */
    override fun invoke(p: Any?): Any? {
        // caseId is set once in the constructor, so a given instance always takes the same branch
        // on every call.
        when (this.caseId) {
            1 -> {
                val event = p as Event
                val fragmentReceiver = receiver as EventsOverviewFragment
                val eventsUIState = fragmentReceiver.sharedViewModel
                val context = fragmentReceiver.requireContext()
                // The fragment's own context is passed along with the event, so this case needs
                // the fragment to be attached; requireContext throws otherwise.
                eventsUIState.toggleFavourite(context, event)
                return Unit
            }
            3 -> {
                val longValue = (p as Number).toLong()
                val vm = receiver as TrackingViewModel
                // If raceIdFlow holds no race, the id argument is dropped and nothing is loaded.
                val selectedRace = vm.raceIdFlow.value as Race?
                if (selectedRace != null) {
                    vm.loadRaceInfo(selectedRace, longValue)
                }
                return Unit
            }
            4 -> {
                val sport = p as WeatherForecastSport
                val vm = receiver as ExploreViewModel
                // The forecast fetch itself lives in WeatherForecastLoader, which receives the
                // view model and the chosen sport; this branch only starts it.
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    WeatherForecastLoader(vm, sport),
                    3
                )
                return Unit
            }
            5 -> {
                val follower = p as Follower
                val fragmentReceiver = receiver as FollowersFragment
                val context = fragmentReceiver.requireContext()
                val dialogBuilder = AlertDialogBuilder(context)
                var name = follower.fullName
                // A follower with an empty full name gets the anonymous-user string in the title
                // instead. For example, fullName "" gives a title built from
                // general_anonymous_user.
                if (name.length == 0) {
                    name = fragmentReceiver.getString(R.string.general_anonymous_user)
                }
                dialogBuilder.setTitle(fragmentReceiver.getString(R.string.remove_follower_dialog_title, name))
                dialogBuilder.setMessage(R.string.remove_follower_dialog_message)
                // Removal happens only through this listener on the secondary button; the cancel
                // button gets no handler, so it just closes the dialog.
                val removeHandler = FollowersClickListener(0, fragmentReceiver, follower)
                dialogBuilder.setSecondaryButton(R.string.general_remove, removeHandler)
                dialogBuilder.setNeutralButton(R.string.cancel)
                dialogBuilder.show()
                return Unit
            }
            8 -> {
                val part = p as OnboardingPart
                val vm = receiver as StartupViewModel
                // The onboarding part is written straight into participantsState, with no merge or
                // check.
                vm.participantsState.setValue(part)
                return Unit
            }
            9 -> {
                val longValue = (p as Number).toLong()
                val vm = receiver as ContactsRepository
                // This has the same null guard as case 3, but reads the race from raceData and
                // hands the work to RaceMapCoroutine.
                val selectedRace = vm.raceData.value as Race?
                if (selectedRace != null) {
                    CoroutineLauncher.launch(
                        vm.viewModelScope,
                        null,
                        null,
                        RaceMapCoroutine(vm, selectedRace, longValue),
                        3
                    )
                }
                return Unit
            }
            10 -> {
                (p as Number).toInt()
                return Unit
            }
            13 -> {
                val sport = p as WeatherForecastSport
                val viewModel = receiver as WeatherForecastViewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SportForecastLoader(viewModel, sport),
                    3
                )
                return Unit
            }
            14 -> {
                val chartOption = p as WeatherForecastOption
                val vm = receiver as WeatherForecastViewModel
                // Chart points are computed once from the state read here. If hourlyData is null,
                // toChartPoints gets an empty list.
                val currentState = vm.state.value
                val entries = currentState.hourlyData
                val chartPoints = with(vm) { (entries ?: emptyList()).toChartPoints(chartOption) }
                // This loop reads the current state, builds a copy with only the chart fields
                // changed, and writes it only if no other writer replaced the value in between.
                // Otherwise it retries with the fresh value, so concurrent changes to other fields
                // are kept.
                while (true) {
                    val flow = vm._state
                    val oldValue = flow.value
                    val oldState = oldValue as WeatherForecastUiState
                    val newValue = oldState.copy(dataPoints = chartPoints, selectedForecastOption = chartOption)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                return Unit
            }
            15 -> {
                val utcTime = p as ZonedDateTime
                val vm = receiver as WeatherForecastViewModel
                // The chosen time becomes a formatted string, because selectedDay in the UI state
                // is stored as text.
                val formattedTime = formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", utcTime)
                while (true) {
                    val flow = vm._state
                    val oldValue = flow.value
                    val newValue = (oldValue as WeatherForecastUiState).copy(selectedDay = formattedTime)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                // The reload is started only after the state update has succeeded, so the state
                // already holds the new selectedDay when ForecastReloader runs.
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    ForecastReloader(vm),
                    3
                )
                return Unit
            }
            18 -> {
                val invite = p as PurchaseOption
                val vm = receiver as SubscribeViewModel
                // This uses the same compare-and-set retry as case 14, but on uiState, and changes
                // only selectedPurchaseOption.
                while (true) {
                    val flow = vm.uiState
                    val oldValue = flow.value
                    val newValue = (oldValue as TracxPlusSubscribeScreenUiState).copy(selectedPurchaseOption = invite)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                return Unit
            }
            19 -> {
                val isLastPage = p as Boolean
                // Cases 19 to 26 each build a new profile-setup fragment, store the Boolean under
                // "extra_is_last_page" and return the fragment itself rather than Unit. Cases 19
                // and 26 both build ProfileSetupImageFragment.
                val fragment = ProfileSetupImageFragment()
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
                // Every caseId without its own branch lands here, including values outside 0 to
                // 27. Such an instance needs an Event argument and an EventsFilterMapFragment
                // receiver.
                val event = p as Event
                val fragmentReceiver = receiver as EventsFilterMapFragment
                // Reading navControllerLazy.value creates the NavController on first use.
                val filterUIState = fragmentReceiver.navControllerLazy.value as NavController
                val icon = EventDetailBottomSheetAction(event.eventId)
                // The app navigates to the event-detail bottom sheet for this event's id.
                ContextUtils.navigate(filterUIState, icon)
                return Unit
            }
        }
    }
}
