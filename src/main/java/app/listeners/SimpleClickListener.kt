package app.listeners

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import feature.ui.DonutViewHolder
import app.dialogs.PoiCacheDao
import app.dispatch2.CoroutineLauncher
import app.navactions.navigateToAction
import app.navext.navigateSafely
import ui.participant.during.AddParticipantViewHolder
import app.viewer.PurchasesViewerFragment
import app.rows.ActionRowViewHolder
import app.savedevents.SavedEventsDirections
import app.ui.CenteringSmoothScroller
import app.overlay.ShieldController
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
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

/**
 * Dispatch chooses the action for primary; primary must match the type cast in that branch, and
 * any unlisted value is taken to be an ActionRowViewHolder.
 */
class SimpleClickListener(
    val dispatch: Int,
    val primary: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (dispatch) {

            6 -> (primary as DonutViewHolder).viewModel.invoke()
            26 -> with(primary as TimelineFragment) {
                val scroller = CenteringSmoothScroller(requireContext(), 1)
                // Scrolls to the first item with a centering scroller and also expands the app
                // bar, so the top of the timeline shows in full.
                scroller.targetPosition = 0
                binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
                binding.appBar.expand(true, true, true)
                return
            }
            10 -> (primary as SettingsFragment).permissionHelper.o()
            16 -> (primary as NotificationsFragment).navController.o()
            7 -> navigateSafely((primary as SavedEventsFragment).navigator.value, SavedEventsDirections())

            23 -> with(primary as PurchasesViewerFragment) {
                val activity: Activity? = this.activity
                activity?.onBackPressed()
                return
            }

            8 -> (primary as FollowersFragment).navController.value.o()
            21 -> with(primary as PoiCacheDao) {
                this.cancel()
                return
            }
            24 -> with(primary as MaterialDatePicker<*>) {
                val pickerBounds = this.q()
                this.P.isEnabled = pickerBounds.d()
                N_3.toggle()
                // C flips between 1 and 0 each time; any value other than 1 becomes 1.
                C = if (C == 1) 0 else 1
                x(N_3)
                v()
                return
            }

            15 -> {
                (primary as LoadingButton).run {
                    // Same 500 ms lockout as MultiClickListener branch 13, but this one forwards
                    // by calling performClick on the inner view.
                    removeCallbacks(pendingAction)
                    binding.primaryView.isEnabled = false
                    postDelayed(pendingAction, 500)

                    binding.primaryView.performClick()
                }
            }

            14 -> with(primary as VerificationCodeView) {
                val first = binding.titleView.text.toString()
                val second = binding.imageView.text.toString()
                // The retry button is hidden on every click, even when the code is incomplete.
                setRetryButtonVisible(false)
                // Both halves must have exactly three characters; then the error clears and the
                // six-character code goes to onCodeEntered.
                if (second.length == 3 && first.length == 3) {
                    setError(null)
                    onCodeEntered?.invoke(first + second)
                }
            }

            17 -> {
                (primary as AddParticipantViewHolder).binding.invoke()
            }


            // Clears the end date by passing null.
            0 -> (primary as DateRangeViewHolder).onEndSelected(null)

            4 -> (primary as () -> Unit)()
            1 -> (primary as RankingInfoBottomSheetFragment).close()
            11 -> with(primary as SurveyActionView) {
                submitListener?.invoke()
                return
            }
            9 -> navigateToAction(
                R.id.action_selfieCreateProfileBottomSheetFragment_to_profile,
                (primary as SelfieCreateProfileBottomSheetFragment).lifecycleHelper.value
            )

            5 -> (primary as AddParticipantViewHolder).binding.invoke()

            // Branches 5, 17 and 28 all run the same binding invoke.
            28->{
                primary as AddParticipantViewHolder
                primary.binding.invoke()
            }
            20 -> (primary as SettingsUnitsFragment).navController.value.o()
            2 ->{
                (primary as CheckableImageView).toggle()
            }
            22 -> (primary as ShortcutListFragment).navigator.value.o()
            19 -> (primary as SettingsFeaturesFragment).navController.value.o()
            3 -> (primary as ShieldController).slideOut()

            25 -> with(primary as SuccessModalActivity) {
                finish()
                return
            }

            12 -> (primary as ImageOverlayFragment).navController.value.o()

            27 -> with(primary as DeviceAuthDialog) {
                s()
                return
            }

            18 -> with(primary as OnboardingCreateProfileFragment) {
                val model = viewModel.value
                // The completion wraps the fragment's done(), so that is what runs when profile
                // creation finishes.
                val onDone = { done() }
                // Runs in the view model's scope, so the work is cancelled along with the view
                // model.
                CoroutineLauncher.launch(model.viewModelScope) {
                    model.createProfile(onDone)
                }
                return
            }

            13 -> (primary as SettingsEditProfileFragment).navController.o()

            else -> (primary as ActionRowViewHolder).onAction.invoke()
        }
    }
}
