/*
 * A click listener that maps a dispatch code to one action on a single primary object, cast
 * differently in each branch. Most branches pop a navigation back stack, dismiss or finish a
 * screen, or invoke a stored callback. A few branches scroll the timeline, check a verification
 * code or start profile creation. The branches are not in numeric order, and codes 5, 17 and 28
 * all call AddParticipantViewHolder's onRetry.
 */
package app.listeners

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import feature.ui.DonutViewHolder
import app.screen.EventButtonViewHolder
import android.app.Dialog as PoiCacheDao
import app.dispatch2.CoroutineLauncher
import navigation.NavigationHelper.navigateTo as navigateToAction
import app.race.ui.ContextUtils.Companion.navigateSafely
import ui.participant.during.AddParticipantViewHolder
import app.viewer.PurchasesViewerFragment
import app.savedevents.SavedEventsDirections
import androidx.navigation.fragment.findNavController
import app.ui.CenteringSmoothScroller
import app.overlay.ShieldController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.onboarding.view.VerificationCodeView
import com.garnoro.close.ui.view.LoadingButton
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.shared.components.CheckableImageView
import nu.veldezo.sportid.successmodal.SuccessModalActivity

class SimpleClickListener(
    val dispatch: Int,
    val primary: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (dispatch) {

            6 -> (primary as EventButtonViewHolder).viewModel.invoke()
            // Code 26 builds a CenteringSmoothScroller aimed at position 0 and starts it only if
            // the list has a layout manager. The app bar is expanded with animation in either
            // case.
            26 -> with(primary as TimelineFragment) {
                val scroller = CenteringSmoothScroller(requireContext(), 1)
                scroller.targetPosition = 0
                binding.timelineList.layoutManager?.startSmoothScroll(scroller)
                binding.appBar.setExpanded(true, true)
                return
            }
            10 -> (primary as SettingsFragment).navController.popBackStack()
            16 -> (primary as NotificationsFragment).navController.popBackStack()
            7 -> navigateSafely((primary as SavedEventsFragment).navController, SavedEventsDirections())

            // Code 23 forwards to the host activity's onBackPressed; when the fragment is not
            // attached, activity is null and nothing happens.
            23 -> with(primary as PurchasesViewerFragment) {
                val activity: Activity? = this.activity
                activity?.onBackPressed()
                return
            }

            8 -> (primary as FollowersFragment).navController.popBackStack()
            // PoiCacheDao is the import alias of android.app.Dialog, so code 21 cancels that
            // dialog.
            21 -> with(primary as PoiCacheDao) {
                this.cancel()
                return
            }
            // Code 15 uses the same throttling as MultiClickListener's code 13, then calls
            // performClick on the button it has just disabled instead of forwarding to another
            // listener.
            15 -> {
                (primary as LoadingButton).run {
                    removeCallbacks(pendingAction)
                    binding.button.isEnabled = false
                    postDelayed(pendingAction, 500)

                    binding.button.performClick()
                }
            }

            // Code 14 always hides the retry button. Only when both inputs hold exactly three
            // characters does it clear the error and pass their concatenation on. For example,
            // "123" and "456" produce "123456", while "12" and "456" stop after hiding retry.
            14 -> with(primary as VerificationCodeView) {
                val first = binding.verificationCodeInputFirst.text.toString()
                val second = binding.verificationCodeInputSecond.text.toString()
                isRetryButtonVisible = false
                if (second.length == 3 && first.length == 3) {
                    error = null
                    onCodeProvidedListener?.invoke(first + second)
                }
            }

            17 -> {
                (primary as AddParticipantViewHolder).onRetry.invoke()
            }


            // Code 0 reports a null end date to the date-range holder.
            0 -> (primary as DateRangeViewHolder).onEndSelected(null)

            // For code 4, primary must be a no-argument function; the cast is unchecked.
            4 -> (primary as () -> Unit)()
            1 -> (primary as RankingInfoBottomSheetFragment).dismiss()
            11 -> with(primary as SurveyActionView) {
                submitListener?.invoke()
                return
            }
            // Code 9 navigates with the selfie-to-profile action id, using the bottom sheet's
            // navController.
            9 -> navigateToAction(
                R.id.action_selfieCreateProfileBottomSheetFragment_to_profile,
                (primary as SelfieCreateProfileBottomSheetFragment).navController
            )

            5 -> (primary as AddParticipantViewHolder).onRetry.invoke()

            28->{
                primary as AddParticipantViewHolder
                primary.onRetry.invoke()
            }
            20 -> (primary as SettingsUnitsFragment).navController.popBackStack()
            2 ->{
                (primary as CheckableImageView).toggle()
            }
            22 -> (primary as ShortcutListFragment).findNavController().popBackStack()
            19 -> (primary as SettingsFeaturesFragment).navController.popBackStack()
            3 -> (primary as ShieldController).slideOut()

            25 -> with(primary as SuccessModalActivity) {
                finish()
                return
            }

            12 -> (primary as ImageOverlayFragment).navController.popBackStack()

            // Code 18 starts createProfile in the view model's viewModelScope, passing a lambda
            // that calls the fragment's done(). The coroutine is therefore cancelled only when the
            // view model is cleared, not when the view goes away.
            18 -> with(primary as OnboardingCreateProfileFragment) {
                val model = viewModel.value
                val onDone = { done() }
                model.viewModelScope.launch {
                    model.createProfile(onDone)
                }
                return
            }

            13 -> (primary as SettingsEditProfileFragment).getNavController().popBackStack()

            else -> (primary as DonutViewHolder).callback.invoke()
        }
    }
}
