/*
 * Handles two kinds of observed value for FollowersFragment, chosen by kind. Kind 0 takes a
 * Boolean and drives the pull-to-refresh indicator. Any other kind takes a list and submits it to
 * the adapter, adding a loader marker when the view model's pagination has a next link.
 */
package followers

import nu.veldezo.event_core.feature.followers.FollowersFragment

class FollowersCallback(private val fragment: FollowersFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val parameters = p0

        val followersFragment = fragment
        when (kind) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                val isRefreshing: Boolean = parameters as Boolean
                followersFragment.binding.loadRefresh.isRefreshing = isRefreshing
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = parameters as List<Any>

                // This is read when each list arrives, so it reflects whichever page was loaded
                // last.
                var hasMoreResults: Boolean = followersFragment.viewModel.pagination?.links?.next != null

                val adapter = followersFragment.adapter

                // A trailing "load_next" row asks the adapter to fetch the next page.
                val followerCopy = buildList<Any> {
                    // For example, 20 followers with a next link become 21 rows, the last being
                    // the string that the adapter shows as a loader row.
                    addAll(list)
                    if (hasMoreResults) {
                        add("load_next")
                    }
                }
                // ListAdapter diffs this new list against the previous one off the main thread and
                // updates only the changed rows.
                adapter.submitList(followerCopy)
            }
        }
    }
}
