package app.tasks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/**
 * Pull-to-refresh of the event profile (kind 24): reloads the profile through the view model; the
 * profile shown when the listener was set is not read.
 */
class ProfileRefreshListener(
    private val kind: Int,
    private val fragment: EventProfileFragment,
    private val profile: Profile,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshProfile()
    }
}
