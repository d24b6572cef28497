/*
 * Returns, by type, the store (0), creation extras (1) or factory (2) of the fragment's host
 * activity, or the fragment itself for any other value. requireActivity throws while the fragment
 * has no activity.
 */
package app.ranking

import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingOwnerProvider(
    private val fragment: RankingListFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> return this.fragment.requireActivity().viewModelStore
            1 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            else -> return this.fragment
        }
    }
}
