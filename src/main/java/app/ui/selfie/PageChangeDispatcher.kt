/*
 * Forwards ViewPager2 page events to one of several targets, chosen by the integer index fixed at
 * construction, with target cast to the type that index expects. Index 3 fans each event out to a
 * list of callbacks, index 4 drives participant selection on a tracking map, index 5 feeds a pager
 * indicator, and any other index reports selected pages to a profile setup view model. Only
 * onPageSelected handles every index; the scroll callbacks act for index 3, or for 3 and 5, and
 * ignore the rest.
 */
package app.ui.selfie

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class PageChangeDispatcher(val index: Int, val target: Any?) : ViewPager2.OnPageChangeCallback() {

    /**
     * The list starts empty with initial capacity 3, so no callback hears an event until entries
     * are added to target.
     */
    constructor() : this(3, ArrayList<ViewPager2.OnPageChangeCallback>(3))

    constructor(indicator: IndefinitePagerIndicator) : this(5, indicator)

    override fun onPageSelected(position: Int) {
        when (index) {
            3 -> {
                try {
                    // A list changed during this loop makes its iterator throw
                    // ConcurrentModificationException, which is rethrown as IllegalStateException
                    // with the original kept as cause.
                    for (callback in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        callback.onPageSelected(position)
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
                // Selection only follows the pager while the map's frame container is visible; a
                // position past the end of the list gives no participant, so selectParticipant
                // receives -1L.
                if (fragment.binding.frameContainer.visibility == View.VISIBLE) {
                    val participant = fragment.pagerAdapter.currentList.getOrNull(
                        position
                    )?.participant
                    fragment.viewModel.selectParticipant(participant?.participantId ?: -1L)
                }
            }
            5 -> {
                (target as IndefinitePagerIndicator).c(position)
            }
            else -> {
                (target as ProfileSetupFragment).viewModel.setPage(position)
            }
        }
    }


    override fun onPageScrollStateChanged(p1: Int) {
        when (index) {
            3 -> {
                try {
                    for (callback in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        callback.onPageScrollStateChanged(p1)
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


    override fun onPageScrolled(p1: Int, p2: Float, p3: Int) {
        when (index) {
            3 -> {
                try {
                    for (callback in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        callback.onPageScrolled(p1, p2, p3)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            // The indicator receives the offset first, then the position.
            5 -> {
                (target as IndefinitePagerIndicator).a(p2, p1)
            }
        }
    }


}
