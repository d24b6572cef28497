/*
 * One object handles both the search screen's window insets and its pull-to-refresh, for the given
 * fragment.
 */
package participants.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

internal class SearchInsetsListener(
    private val fragment: SearchParticipantsFragment
) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // System bar insets
        val bars = insets.getInsets(519)
        // Moves the search field clear of the bars on the left, right and top; the bottom margin
        // is left as is.
        fragment.binding.run {
            searchEdit.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = bars.left
                rightMargin = bars.right
                topMargin = bars.top
            }
        }
        // Returning the insets unconsumed lets other views still receive them.
        return insets
    }

    override fun onRefresh() {
        // A refresh re-posts the text currently in the search field as the query.
        fragment.binding.searchEdit.text.toString().let {
            fragment.viewModel.queryLiveData.value = it
        }
    }
}
