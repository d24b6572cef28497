/*
 * Applies system-bar insets as left, right and top margins on the notifications content view, and
 * reloads notifications from the view model on a pull-to-refresh. The insets are returned as
 * received, without being consumed.
 */
package app.notifications

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.notifications.NotificationsFragment

class NotificationsInsetsListener(private val fragment: NotificationsFragment) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets.apply {
        // System bar inset types
        val navigationBarInsets = insets.getInsets(519)

        // The bottom margin is left untouched; only the three sides set here follow the insets.
        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = navigationBarInsets.left
            rightMargin = navigationBarInsets.right
            topMargin = navigationBarInsets.top
        }
    }

    /**
     * Swipe-to-refresh reloads the whole list through the view model.
     */
    override fun onRefresh() {
        fragment.viewModel.loadNotifications()
    }
}
