/*
 * Runs one of many small UI actions against a single bound receiver, as a zero-argument function
 * reference; the kind passed at construction selects the action. Each branch casts boundReceiver
 * to the type it needs, so kind and receiver must be paired correctly or invoke throws
 * ClassCastException. Actions include navigation, popping back stacks, launching coroutines in a
 * view model's scope, setting values to null and showing a GPS restart dialog.
 */
package app.eventlist

import androidx.lifecycle.viewModelScope
import app.compare.CompareCoroutine
import app.compare.CompareToMyFavouritesViewModel
import app.ui.compose.TrackingViewModel
import app.explore.ExploreLoadScope
import explore.ExploreViewModel
import followers.FollowersViewModel
import followers.SearchFollowersCoroutine
import navigation.NavigationHelper.navigateTo
import java.lang.Runnable as ActivityScope
import app.timeline.EventViewModel
import app.timetable.ContactsRepository
import app.tracking.GpsDialogClickListener
import app.tracking.ParticipantViewModel
import app.ui.AlertDialogBuilder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The name, signature and flags only describe the target to the function-reference base; which
 * action runs depends on kind alone.
 */
class FocusPropertiesHost(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override operator fun invoke(): Any {
        when (kind) {
            // Kind 0 is the showAllCountries callback: it navigates to the country list through
            // the fragment's navigator.
            0 -> (boundReceiver as EventsOverviewFragment).let { fragment -> navigateTo(R.id.action_events_overview_to_countryListFragment, fragment.navigator.value) }
            // Kind 1 is onSignUpClicked: SignUpCoroutine runs in viewModelScope, which cancels it
            // when the view model is cleared.
            1 -> (boundReceiver as EventListViewModel).let { eventsViewModel ->
                eventsViewModel.viewModelScope.launch(block = SignUpCoroutine(eventsViewModel, null))
            }
            2 -> (boundReceiver as TrackingViewModel).refreshRequests.setValue(null)
            3 -> (boundReceiver as TrackingViewModel).refreshRequests.setValue(null)
            4 -> (boundReceiver as ExploreViewModel).let { exploreViewModel ->
                exploreViewModel.viewModelScope.launch(block = ExploreLoadScope(exploreViewModel, null))
            }
            5 -> (boundReceiver as FollowersFragment).let { followersFragment ->
                val followersViewModel = followersFragment.viewModel
                // The next page is loaded only if pagination, its links and a next link all exist;
                // otherwise nothing happens.
                followersViewModel.pagination?.links?.next?.let { next ->
                    followersViewModel.viewModelScope.launch(block = SearchFollowersCoroutine(followersViewModel, next, null))
                }
            }
            // ActivityScope is an import alias for java.lang.Runnable, so this runs the receiver
            // synchronously on the calling thread.
            8 -> (boundReceiver as ActivityScope).run()
            9 -> TimelineFragment.onEventSwitchClick(boundReceiver as TimelineFragment)
            10 -> TimelineFragment.onEventSwitchClick(boundReceiver as TimelineFragment)
            11 -> TimelineFragment.openSupportChat(boundReceiver as TimelineFragment)
            12 -> (boundReceiver as TimelineFragment).let { timelineFragment -> navigateTo(R.id.action_timeline_to_settingsFragment, timelineFragment.navController) }
            13 -> (boundReceiver as EventViewModel).saveOpenedEvent()
            14 -> (boundReceiver as EventViewModel).saveOpenedEvent()
            15 -> (boundReceiver as FollowersViewModel).loadFirstPage()
            16 -> (boundReceiver as FollowersViewModel).loadFirstPage()
            17 -> (boundReceiver as CompareToCategoryFragment).fragmentLazy.value.popBackStack()
            18 -> (boundReceiver as CompareToEventFragment).fragmentLazy.value.popBackStack()
            19 -> (boundReceiver as ContactsRepository).raceHighlight.setValue(null)
            20 -> (boundReceiver as ContactsRepository).raceHighlight.setValue(null)
            21 -> (boundReceiver as CompareToMyFavouritesFragment).fragmentLazy.value.popBackStack()
            // CompareCoroutine receives the constant 2 and no view model reference; the view model
            // only supplies the scope.
            22 -> (boundReceiver as CompareToMyFavouritesViewModel).let { compareToMyFavouritesViewModel ->
                compareToMyFavouritesViewModel.viewModelScope.launch(block = CompareCoroutine(2, null))
            }
            23 -> (boundReceiver as TrackingMapFragment).removeLocationUpdates()
            24 -> (boundReceiver as ParticipantViewModel).mapStyleMutable.setValue(null)
            25 -> (boundReceiver as ParticipantViewModel).mapStyleMutable.setValue(null)
            26 -> (boundReceiver as TrackingMapFragment).removeLocationUpdates()
            27 -> (boundReceiver as TrackingMapFragment).removeLocationUpdates()
            28 -> (boundReceiver as TrackingMapFragment).let { trackingMapFragment4 ->
                AlertDialogBuilder(trackingMapFragment4.requireContext()).apply {
                    setIcon(R.drawable.ic_reset, null)
                    setTitle(R.string.restart_gps_dialog_title)
                    setMessage(R.string.restart_gps_dialog_message)
                    setPositiveButton(R.string.general_restart, GpsDialogClickListener(trackingMapFragment4, 5))
                    setNeutralButton(R.string.general_cancel)
                    show()
                }
            }
            else -> (boundReceiver as TrackingMapFragment).removeLocationUpdates()
        }
        // Each branch ends here, returning Unit to satisfy Function0<Any?>.
        return Unit
    }
}
