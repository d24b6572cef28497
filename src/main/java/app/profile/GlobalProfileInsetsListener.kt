/*
 * Applies window insets as margins on the profile's actions bar and app bar, and turns
 * pull-to-refresh into a profile reload on the view model.
 */
package app.profile

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

class GlobalProfileInsetsListener(
    val fragment: GlobalProfileFragment
) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Mask 519 chooses the inset types; only left, right and top are applied, so the bottom
        // inset is ignored.
        val compat = insets.getInsets(519)
        val toolbarContainer = fragment.binding.actions
        // Reassigning layoutParams makes the view lay out again with the new margins; the cast
        // throws unless the parent supplies margin params.
        toolbarContainer.layoutParams = (toolbarContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = compat.left
            rightMargin = compat.right
            topMargin = compat.top
        }
        val headerContainer = fragment.binding.appBarLayout
        headerContainer.layoutParams = (headerContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = compat.left
            rightMargin = compat.right
            topMargin = compat.top
        }
        return insets
    }

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // Launched in the view model's scope, the reload is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.refreshProfile()
        }
    }
}
