/*
 * Handles the ranking filter screen's button clicks, with method choosing between back navigation,
 * a reset confirmation dialog, or saving the current selections and going back.
 */
package app.ranking2

import android.view.View
import app.ui.AlertDialogBuilder as EventDialogBuilder
import event.ActiveEventHolder as EventContext
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class RankingFilterClickListener(private val fragment: RankingFilterFragment, private val method: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (method) {
            0 -> fragment.navController.navigateUp()
            // The reset waits for OK, which passes the fragment to DialogClickListener method 0 to
            // clear the filter values; Cancel only closes the dialog.
            1 -> {
                /* Show a dialog to confirm resetting the filters */
                EventDialogBuilder(fragment.requireContext()).apply {
                    setIcon(R.drawable.ic_reset, null)
                    setTitle(R.string.ranking_filters_reset_title)
                    setMessage(R.string.ranking_filters_reset_message)

                    setPositiveButton(R.string.general_ok, DialogClickListener(0, fragment))
                    setNegativeButton(R.string.general_cancel, null)

                    show()
                }
            }

            else -> {
                // The saved map keeps only items that have a value, keyed by option key, so the
                // later of two items with the same key wins; with no items loaded, an empty map is
                // saved.
                val vm = fragment.viewModel
                val args = fragment.args

                // Construct a RankingFilter object with user inputs and save it
                val rankingFilter = RankingFilter(
                    args.rankingId,
                    EventContext.eventId(),
                    "default",
                    vm.filterItems.value?.filter { item ->
                        item.filterValue != null
                    }
                        ?.associate { item ->
                            item.filterOption.key to item.filterValue!!
                        } ?: emptyMap()
                )

                vm.saveFilter(rankingFilter)

                // Navigation follows right after saveFilter is called, without waiting for any
                // result.
                fragment.navController.navigateUp()
            }
        }
    }
}
