/*
 * For the branch fixed at construction, supplies the activity's ViewModelStore, default creation
 * extras or default factory, or the fragment itself for any other branch. Branches 0 to 2 call
 * requireActivity, which throws if the fragment is not attached.
 */
package app.following

import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingViewModelProvider(
    val fragment: FollowingFragment,
    val branch: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (branch) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
