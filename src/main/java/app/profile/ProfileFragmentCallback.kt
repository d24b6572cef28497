/*
 * A single function object whose kind, fixed at construction, selects which fragment reaction runs
 * on the value it receives: binding teardown, activity clicks, participant navigation, refresh
 * state, or a new activity list. Each branch casts value to the type it expects, so a mismatched
 * value throws ClassCastException.
 */
package app.profile

import android.view.View
import analytics.EventProperties
import analytics.AnalyticsEvent
import app.layouts.FragmentProfileEventBinding
import app.race.ui.ContextUtils
import app.nav.TrackingAction
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.profile.EventProfileFragment

class ProfileFragmentCallback(private val fragment: EventProfileFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Detaches the fragment as the offset listener and clears the recycler's adapter,
                // so the binding no longer references either.
                val c1 = value as FragmentProfileEventBinding
                c1.appBarLayout.removeOnOffsetChangedListener(this.fragment)
                c1.activityRecycler.setAdapter(null)
            }
            1 -> {
                this.fragment.viewModel.analytics.sender.track(AnalyticsEvent(
                    name = "profile_click_activity",
                    properties = EventProperties(),
                ))

                // The click is tracked for every value, but only ParticipantStarted and
                // ParticipantFinished updates navigate, both to the participant's trackingKey.
                if (value is ListUpdate.ParticipantStarted) {
                    ContextUtils.navigateSafe(this.fragment.navController.value, value.participant.trackingKey)
                } else if (value is ListUpdate.ParticipantFinished) {
                    ContextUtils.navigateSafe(this.fragment.navController.value, value.participant.trackingKey)
                }
            }
            2 -> {
                val p1 = value as Participant
                ContextUtils.navigateSafe(this.fragment.navController.value, TrackingAction(p1.participantId, p1.raceId, false))
            }
            3 -> {
                this.fragment.binding.swipeRefreshLayout.setRefreshing(value as Boolean)
            }
            else -> {
                val newItems = value as List<*>
                // An empty list hides the header and recycler without calling submitList, so the
                // adapter keeps its previous items while hidden; a null first element also skips
                // submission.
                this.fragment.binding.activityHeader.visibility = if (newItems.isNotEmpty()) View.VISIBLE else View.GONE
                this.fragment.binding.activityRecycler.visibility = if (newItems.isNotEmpty()) View.VISIBLE else View.GONE
                val item = newItems.firstOrNull() as ListUpdate?
                if (item != null) {
                    // The adapter receives every item from the new list.
                    this.fragment.adapter.submitList(newItems.map { it as ListUpdate })
                }
            }
        }
    }
}
