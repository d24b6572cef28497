package app.ui.selfie

import android.view.View
import app.ui.recycler.SnapSmoothScroller
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The index picks which behaviour runs; target must match the type cast for that index.
 */
class PageChangeDispatcher(val index: Int, val target: Any?) : g3.h_2() {

    /**
     * Index 3 makes a composite that forwards every page event to a list of callbacks.
     */
    constructor() : this(3, ArrayList<g3.h_2>(3))

    /**
     * Index 5 forwards selection and scroll offsets to a pager indicator.
     */
    constructor(indicator: IndefinitePagerIndicator) : this(5, indicator)

    override fun c(position: Int) {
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
            3 -> {
                try {
                    // The list must not change while dispatching; a change raises
                    // ConcurrentModificationException, rethrown with a clearer message.
                    for (callback in target as ArrayList<g3.h_2>) {
                        callback.c(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            4 -> {
                val fragment = target as TrackingMapFragment
                if (fragment.binding.bottomSheet.visibility == View.VISIBLE) {
                    // Positions past the list end give null, which selects id -1 rather than
                    // throwing.
                    val participant = fragment.pagerAdapter.currentList.getOrNull(
                        position
                    )?.participant
                    // Selection only follows the pager while the bottom sheet is visible.
                    fragment.stateHolder.selectParticipant(participant?.participantId ?: -1L)
                }
            }
            5 -> {
                (target as IndefinitePagerIndicator).c(position)
            }
            6 -> {
                val fragment = target as RaceReplayFullScreenFragment
                // The visibility is read but not used.
                fragment.binding.participantPagerContainer.visibility
            }
            7 -> {
                (target as AnonymousProfileFragment).binding.viewPager.setSelection(position)
            }
            else -> {
                (target as ProfileSetupFragment).viewModel.setPage(position)
            }
        }
    }


    override fun a(p1: Int) {
        when (index) {
            2 -> {
                (target as f3.b_2).b(false)
            }
            3 -> {
                try {
                    for (callback in target as ArrayList<g3.h_2>) {
                        callback.a(p1)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
        }
    }


    override fun b(p1: Int, p2: Float, p3: Int) {
        when (index) {
            3 -> {
                try {
                    for (callback in target as ArrayList<g3.h_2>) {
                        callback.b(p1, p2, p3)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            5 -> {
                (target as IndefinitePagerIndicator).a(p2, p1)
            }
        }
    }


}
