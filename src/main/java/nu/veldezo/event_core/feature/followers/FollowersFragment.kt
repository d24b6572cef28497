/*
 * Shows the profile's followers in a paged, pull-to-refresh list and lets any one be removed after
 * an OK/cancel dialog. The adapter calls back into this fragment to remove a follower or load the
 * next page, and both calls go to FollowersViewModel. Its followers LiveData fills the adapter,
 * and its followerRemoved LiveData makes the fragment reload the first page and refresh the
 * profile.
 */
package nu.veldezo.event_core.feature.followers

import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.davemorrissey.labs.subscaleview.R
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import followers.FollowersAdapter
import followers.FollowersViewModel
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.databinding.FragmentFollowersBinding
import extensions.viewBinding

@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment() {

    val binding by viewBinding(FragmentFollowersBinding::bind) {}

    val viewModel by viewModels<FollowersViewModel>()

    private val mainViewModel by activityViewModels<app.main.StartupViewModel>()

    val navController by lazy { findNavController() }

    /**
     * Built when the fragment is constructed, so alwaysShowBib reflects whether an event was
     * active then, not when the view is created.
     */
    val adapter = FollowersAdapter(
        alwaysShowBib = !ActiveEventHolder.hasActiveEvent(),
        onRemoveClicked = ::showRemoveFollowerDialog,
        loadMoreCallback = ::loadNextPage,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            navController.navigateUp()
        }

        // Only when no event is active does the spinner take the theme's colorPrimary; otherwise
        // it keeps its default colors.
        if (!ActiveEventHolder.hasActiveEvent()) {
            binding.loadRefresh.setColorSchemeColors(
                MaterialColors.getColor(binding.loadRefresh, R.attr.colorPrimary)
            )
        }
        binding.loadRefresh.setOnRefreshListener { viewModel.loadFirstPage() }

        binding.recycler.adapter = adapter

        // Every emission stops the refresh spinner, whether the data came from a swipe, a next
        // page or a reload after removal.
        viewModel.followers.observe(viewLifecycleOwner) { followers ->
            binding.loadRefresh.isRefreshing = false
            adapter.submitList(followers)
        }

        viewModel.followerRemoved.observe(viewLifecycleOwner) {
            viewModel.loadFirstPage()
            // The profile's followers count is read from the stored profile: it is loaded again.
            mainViewModel.refreshProfile()
        }
    }

    private fun showRemoveFollowerDialog(follower: Follower) {
        AlertDialog.Builder(requireContext())
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.removeFollower(follower)
            }
            .show()
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }
}
