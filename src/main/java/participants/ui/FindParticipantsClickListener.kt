/*
 * Dispatches a click by the type fixed at construction: 0 smoothly scrolls the search results to
 * the first item, 1 navigates up, and any other value opens the search-participants screen.
 */
package participants.ui

import android.view.View
import app.ui.CenteringSmoothScroller
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class FindParticipantsClickListener(private val fragment: FindParticipantsFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.run{
            when (type) {
                0 -> {
                    val smoothScroller =
                        CenteringSmoothScroller(requireContext(), 1).apply { targetPosition = 0 }
                    // When searchResults has no layout manager, the ?. call skips
                    // startSmoothScroll, so nothing scrolls.
                    binding.searchResults.layoutManager?.startSmoothScroll(smoothScroller)
                }

                1 -> {
                    lifecycleHelper.value.navigateUp()
                }

                else -> {
                    lifecycleHelper.value.navigate(R.id.action_findParticipantsFragment_to_searchParticipantsFragment)
                }
            }
        }
    }

}
