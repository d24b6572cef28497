/*
 * Click handler for the share-result screen, with the action picked by index. Index 0 navigates
 * up, 1 posts an activity-level fragment result whose request key depends on the current pager
 * page, and any other index launches the share action in the view model's scope.
 */
package app.shareresult

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareResultClickListener(
    private val fragment: ShareResultFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (index) {
            0 -> {
                fragment.navController.navigateUp()
            }
            1 -> {
                val viewPager = fragment.viewPager
                // Page 0 sends the shareEventOverlay key and every other page sends requestKey,
                // both with the same bundle.
                if (viewPager.currentItem == 0) {
                    fragment.requireActivity().supportFragmentManager
                        .setFragmentResult("shareEventOverlay", bundleOf("bundleKey" to "result"))
                } else {
                    fragment.requireActivity().supportFragmentManager
                        .setFragmentResult("requestKey", bundleOf("bundleKey" to "result"))
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // Runs in viewModelScope, so the job outlives this click and is cancelled when the
                // view model is cleared.
                viewModel.viewModelScope.launch(block = ShareResultActionJob(viewModel))
            }
        }
    }
}
