// Left out of the build (README): cases of PageChangeDispatcher that no caller builds (the built
// kinds are 4, TrackingMapFragment, and the profile setup pager); they name members no class of the tree holds (SelfieFragment's
// permissionHelper, ShareResultFragment's buttonNext and pageSelection, AnonymousProfileFragment's
// viewPager, RaceReplayFullScreenFragment's private binding) or
// ViewPager2's package-private FragmentMaxLifecycleEnforcer (f3.b_2); each of those fragments registers
// its own page callback.
package app.ui.selfie

import android.view.View
import app.ui.recycler.SnapSmoothScroller
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

object PageChangeDispatcherLeftOut {
    fun c(index: Int, target: Any?, position: Int) {
        when (index) {
            0 -> {
                val fragment = target as SelfieFragment
                fragment.selfieViewModel.selectedOverlay = fragment.pagerAdapter.getItem(position)

                val prev = fragment.permissionHelper.selectedPosition

                // Both the previous and new rows are rebound so only the new one appears selected.
                if (position != prev) {
                    fragment.permissionHelper.selectedPosition = position

                    fragment.permissionHelper.e(prev)
                    fragment.permissionHelper.e(position)
                }

                val recycler = fragment.binding.overlayRecycler

                recycler.layoutManager?.let { manager ->
                    val linearSmoothScroller = SnapSmoothScroller(fragment.requireContext(), 0)
                    linearSmoothScroller.targetPosition = position

                    manager.startSmoothScroll(linearSmoothScroller)
                }
            }
            1 -> {
                val fragment = target as ShareResultFragment
                // The next button exists only on the second page, position 1.
                fragment.binding.buttonNext.visibility = if (position == 1) View.VISIBLE else View.GONE
                fragment.viewModel.pageSelection.value = position
            }
            2 -> {
                (target as f3.b_2).b(false)
            }
            6 -> {
                val fragment = target as RaceReplayFullScreenFragment
                // The visibility is read but not used.
                fragment.binding.participantPagerContainer.visibility
            }
            7 -> {
                (target as AnonymousProfileFragment).binding.viewPager.setSelection(position)
            }
        }
    }

    fun a(index: Int, target: Any?, p1: Int) {
        when (index) {
            2 -> {
                (target as f3.b_2).b(false)
            }
        }
    }
}
