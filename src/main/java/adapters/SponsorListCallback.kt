/*
 * Handles results for the sponsor sheet, with the type fixed at construction. Type 0 takes a
 * clicked Sponsor, logs a partners_click_sponsor event with its name and category, and then opens
 * its url. Any other type takes a category list, hands it to the fragment's adapter and hides the
 * loading bar.
 */
package adapters

import app.ui2.UiHelpers
import androidx.core.view.isGone
import analytics.AnalyticsEvent
import app.analytics.event.AnalyticsEvent as SponsorEventData
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment

class SponsorListCallback(
    private val fragment: SponsorListBottomSheetFragment,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                it as Sponsor
                val tracker = fragment.viewModel.roleSelectionTracker
                tracker.sender.track(
                    AnalyticsEvent("partners_click_sponsor", SponsorEventData(it.name, it.category))
                )
                UiHelpers.openStoreLink(fragment, it.url)
            }
            else -> {
                it as List<SponsorCategory>
                fragment.adapter.submitList(it)
                fragment.binding.pbLoading.isGone = true
            }
        }
    }
}
