/*
 * Routes one observer through many screens: onChanged switches on kind, then casts target and
 * value to the types that kind expects, so pairing a kind with the wrong target or value type
 * throws a ClassCastException. Kinds 0, 15 and 16 replace one participant in a screen's list.
 * Several kinds use only the arrival of a Boolean to navigate, dismiss or shake an input. Others
 * log analytics events, forward values into a state or channel, attach a lifecycle observer or
 * fill the profile setup pager. Any kind outside 0 to 22 falls to the scanned QR branch.
 */
package app.ranking

import android.view.animation.AnimationUtils
import androidx.compose.runtime.MutableState
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import analytics.AnalyticsEvent
import analytics.EventProperties
import app.files.PresenterLifecycleObserver
import app.nav.ImageOverlayAction
import app.navigation.navigateSafe
import androidx.navigation.fragment.findNavController
import extensions.FragmentViewBindingDelegate
import profilesetup.ProfileSetupPageAdapter
import kotlinx.coroutines.channels.ProducerScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Observer shared by several screens; [kind] selects what is done with each value for [target]. */
class ForwardingObserver(@JvmField val kind: Int, @JvmField val target: Any?) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Finds the list entry with the same id and swaps in the new object. For example,
                // rankings [A id 7, B id 9] and an update with id 9 give [A, new B]. A participant
                // that is not in the list, or a null list, leaves rankings unwritten.
                val participant = value as Participant
                val rankings = (target as SearchRankingFragment).viewModel.rankings
                // A mutable copy is edited and then assigned, so the held list is never changed in
                // place and rankings receives a new value.
                val list = rankings.value?.toMutableList() ?: mutableListOf()
                val index = list.indexOfFirst { it.id == participant.id }
                if (index != -1) {
                    list[index] = participant
                    rankings.value = list
                }
            }
            1 -> {
                // Only the cast runs on the value: true and false both open the tracking image
                // overlay, and a non-Boolean throws.
                value as Boolean
                (target as RouteMapFragment).navController
                    .navigateSafe(ImageOverlayAction(ImageOverlayType.TRACKING))
            }
            // Copies each value into the Compose state unchanged, so composables reading that
            // state see it.
            2 -> (target as MutableState<Any?>).value = value
            // A null owner adds nothing. Otherwise the owner's lifecycle gets a new
            // PresenterLifecycleObserver wrapping the binding delegate, once for each emission.
            3 -> {
                (value as LifecycleOwner?)?.lifecycle?.addObserver(PresenterLifecycleObserver(target as FragmentViewBindingDelegate<*>))
            }
            // Kinds 4 to 11 treat the Boolean only as a signal: each leaves its settings or
            // newsletter screen, either by navigating up or by dismissing the sheet.
            4 -> {
                value as Boolean
                (target as SettingsEditProfileCountryFragment).navController.navigateUp()
            }
            5 -> {
                value as Boolean
                (target as SettingsEditProfileDateOfBirthFragment).navController.navigateUp()
            }
            6 -> {
                value as Boolean
                (target as NewsletterBottomSheetFragment).dismiss()
            }
            7 -> {
                value as Boolean
                (target as SettingsEditProfileEmailFragment).navController.navigateUp()
            }
            8 -> {
                value as Boolean
                (target as SettingsEditProfileGenderFragment).navController.navigateUp()
            }
            9 -> {
                value as Boolean
                (target as SettingsEditProfileNameFragment).navController.navigateUp()
            }
            10 -> {
                value as Boolean
                (target as SettingsEditProfilePasswordFragment).navController.navigateUp()
            }
            11 -> {
                value as Boolean
                (target as SettingsEditProfileRoleFragment).navController.navigateUp()
            }
            // Plays the fragment's own animation on the start number input each time a Boolean
            // arrives.
            12 -> {
                value as Boolean
                val fragment = target as SettingsEditProfileStartNumberFragment
                fragment.binding.edtStartNumber.root.startAnimation(fragment.animation)
            }
            // Logs a custom_shortcut_view event with the view model's shortcut id and the received
            // name, which may be null.
            13 -> {
                val name = value as String?
                val viewModel = (target as ShortcutDetailBottomSheetFragment).viewModel
                val analytics = viewModel.analytics
                val event = AnalyticsEvent("custom_shortcut_view", EventProperties(viewModel.shortcutId, name, null))
                analytics.sender.track(event)
            }
            // trySend does not suspend and its result is ignored, so a value the channel refuses
            // because it is full or closed is dropped.
            14 -> (target as ProducerScope<Any?>).trySend(value)
            15 -> {
                // Same id replacement as kind 0, applied to the participant finder's search state.
                val participant = value as Participant
                val participants = (target as FindParticipantsFragment).viewModel.searchState
                val list = participants.value?.toMutableList() ?: mutableListOf()
                val index = list.indexOfFirst { it.id == participant.id }
                if (index != -1) {
                    list[index] = participant
                    participants.value = list
                }
            }
            16 -> {
                // Same id replacement again, on the search screen's participants list.
                val participant = value as Participant
                val participants = (target as SearchParticipantsFragment).viewModel.participants
                val list = participants.value?.toMutableList() ?: mutableListOf()
                val index = list.indexOfFirst { it.id == participant.id }
                if (index != -1) {
                    list[index] = participant
                    participants.value = list
                }
            }
            17 -> {
                val name = value as String?
                val fragment = target as TimetableFragment
                val viewModel = fragment.viewModel
                // The race id is read from the fragment's navigation arguments, so those arguments
                // must be present when the name arrives.
                val id = fragment.args.raceId
                val analytics = viewModel.analytics
                val event = AnalyticsEvent("timetable_view", EventProperties(name, 3, id))
                analytics.sender.track(event)
            }
            18 -> {
                // Same overlay navigation as kind 1, started from the tracking map.
                value as Boolean
                (target as TrackingMapFragment).navController
                    .navigateSafe(ImageOverlayAction(ImageOverlayType.TRACKING))
            }
            19 -> {
                // Non-null cast: a null title throws here, before any event is sent.
                val title = value as String
                val viewModel = (target as ArticleBottomSheetFragment).viewModel
                val analytics = viewModel.analytics
                val event = AnalyticsEvent("update_view", EventProperties(title, 11, viewModel.articleId))
                analytics.sender.track(event)
            }
            20 -> {
                val profile = value as Profile?
                val fragment = target as ProfileSetupFragment
                val viewPager = fragment.binding.pager
                // Pages are built once per view (ProfileSetupObserver 3 clears the adapter with the view):
                // a profile saved by a step (its start number) keeps the wizard on that step.
                if (viewPager.adapter != null) return
                // The profile, possibly null, is handed to the page adapter, which builds the
                // pages from it.
                val adapter = ProfileSetupPageAdapter(fragment, profile)
                fragment.pageAdapter = adapter
                // The indicator is sized from the adapter's page list before the adapter is
                // attached, so both show the same page count.
                fragment.binding.pagerIndicator.setCount(adapter.pages.size)
                viewPager.adapter = adapter
            }
            21 -> {
                value as Boolean
                val fragment = target as ProfileSetupStartNumberFragment
                // The fragment keeps no shake animation, so it is loaded here (R.anim.shake, as the
                // other start number screens load it).
                fragment.binding.bind.root.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.shake))
            }
            22 -> {
                // Shakes the bottom sheet's input with the animation the fragment holds.
                value as Boolean
                val fragment = target as ProfileStartNumberBottomSheetFragment
                fragment.binding.vInput.root.startAnimation(fragment.animation)
            }
            else -> {
                // Reached by every kind outside 0 to 22. The scanned participant's id is posted as
                // a fragment result on the parent manager before navigating up, so the result is
                // already set for the listener on that request key.
                val participant = value as Participant
                val bundle = bundleOf("extra_participant_id" to participant.id)
                val fragment = target as ScanQrFragment
                fragment.parentFragmentManager.setFragmentResult("request_scanned_qr", bundle)
                fragment.findNavController().navigateUp()
            }
        }
    }
}
