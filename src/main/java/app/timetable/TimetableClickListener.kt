/*
 * Handles three timetable click actions, chosen by the id fixed at construction. Id 0 logs a share
 * event and shares a deep link for the race, id 1 logs a map event and navigates through
 * ContextUtils.navigateSafely, and any other id navigates up. Both tracked actions read the race
 * id from the fragment's arguments and the race name from the view model at click time.
 */
package app.timetable

import analytics.AnalyticsEvent
import android.view.View
import event.ActiveEventHolder
import app.db.helper.AppUtils
import app.race.ui.ContextUtils
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import analytics.EventProperties
import app.event.model.ReferenceKey as ShareLink

// Click listener for the timetable actions, selected by id
class TimetableClickListener(
    private val fragment: TimetableFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                val raceId = fragment.args.raceId
                val raceName = viewModel.raceName.value
                val analytics = viewModel.analytics
                analytics.sender.track(AnalyticsEvent("timetable_click_share", EventProperties(raceName, 3, raceId)))
                // The link carries the race id under the race_id key together with the currently
                // active event id.
                val shareLink = ShareLink("timetable", "race_id", fragment.args.raceId, ActiveEventHolder.eventId())
                AppUtils.shareDeepLink(fragment.requireActivity(), shareLink)
            }
            1 -> {
                val viewModel = fragment.viewModel
                val raceId = fragment.args.raceId
                val raceName = viewModel.raceName.value
                val analytics = viewModel.analytics
                analytics.sender.track(AnalyticsEvent("timetable_click_show_map", EventProperties(raceName, 3, raceId)))
                ContextUtils.navigateSafely(
                    fragment.navController,
                    com.bumptech.glide.e_2.f(5, 0L, fragment.args.raceId)
                )
            }
            else -> {
                fragment.navController.navigateUp()
            }
        }
    }
}
