/*
 * Handles clicks by the type fixed at construction: 0 navigates up, and any other value smoothly
 * scrolls the search results to the first item. The scroll does nothing when no layout manager is
 * attached.
 */
package participants.ui

import android.view.View
import app.ui.CenteringSmoothScroller
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchParticipantsClickListener(private val fragment: SearchParticipantsFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(it: View?) {
        fragment.run {
            when (type) {
                0 -> {
                    lifecycleHelper.value.navigateUp()
                }

                else -> {
                    val smoothScroller =
                        CenteringSmoothScroller(requireContext(), 1).apply { targetPosition = 0 }
                    binding.searchResults.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

}
