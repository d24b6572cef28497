package nu.veldezo.event_core.feature.following

import nu.veldezo.event_core.components.EventButton
import event.ActiveEventHolder
import analyticsevent.AnalyticsEvent
import analyticsparams.AnalyticsParams
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.following.FollowingViewModel
import kotlinx.coroutines.launch
import app.main.StartupViewModel
import navactions.navigateSafely
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import participants.ui.ParticipantsAdapter
import app.ui.SwipeCallback
import extensions.viewBinding

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment() {

    val binding by viewBinding(FragmentFollowingBinding::bind) {}

    val viewModel by viewModels<FollowingViewModel>()
    val eventViewModel by activityViewModels<StartupViewModel>()

    val navController by lazyNavController(this)

    val adapter = ParticipantsAdapter(
        this,
        !ActiveEventHolder.hasActiveEvent(),
        { participant -> viewModel.followConfirmation.value = participant },
    )

    /**
     * Swipe background is red-style when the swiped row's person is already followed, otherwise
     * the primary color.
     */
    private val swipeCallback = SwipeCallback(
        onSwiped = ::onSwiped,
        getBackgroundColorRes = { holder ->
            if (adapter.currentList[holder.bindingAdapterPosition]?.person?.isFollowed!!) {
                R.color.button_danger_background
            } else {
                R.color.primary
            }
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on every view creation, including returns from the back stack.
        viewModel.analytics.tracker.track(AnalyticsEvent("following_view", AnalyticsParams(null, 3)))

        // Only the list gets the bottom system bar inset, so its last rows can scroll above the
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.recycler.updatePadding(bottom = bars.bottom)
            insets
        }

        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        // Add and scan buttons are hidden entirely without an active event, since both lead to
        // screens tied to one.
        binding.addButton.apply {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            visibility = if (ActiveEventHolder.hasActiveEvent()) View.VISIBLE else View.GONE
            setOnClickListener { onAddClicked() }
        }

        binding.scanQrButton.apply {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            visibility = if (ActiveEventHolder.hasActiveEvent()) View.VISIBLE else View.GONE
            setOnClickListener { onScanQrClicked() }
        }

        binding.loadRefresh.setOnRefreshListener { viewModel.loadFirstPage() }
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recycler)
        binding.recycler.adapter = adapter

        (binding.emptyView.primaryView as EventButton).isVisible = ActiveEventHolder.hasActiveEvent()
        (binding.emptyView.secondaryView as EventButton).isVisible = ActiveEventHolder.hasActiveEvent()
        (binding.emptyView.primaryView as EventButton).setOnClickListener { onAddClicked() }
        (binding.emptyView.secondaryView as EventButton).apply {
            iconTint = ActiveEventHolder.primaryColorStateList()
            setTextColor(ActiveEventHolder.primaryColor())
            setOnClickListener { onScanQrClicked() }
        }

        // Launched in the view model's scope so the load survives view recreation; it is not
        // cancelled when this view is destroyed.
        viewModel.viewModelScope.launch { viewModel.loadData() }

        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            binding.loadRefresh.isRefreshing = false
            adapter.submitList(participants)
        }

        // A null value means no pending confirmation; cancel resets it to null so a later observer
        // does not show the dialog again.
        viewModel.followConfirmation.observe(viewLifecycleOwner) { participant ->
            if (participant == null) return@observe
            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.followConfirmation.value = null
                }
                .setTitle(R.string.follow)
                .setMessage(R.string.follow_warning)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    viewModel.followParticipant(participant.id, !participant.isFollowed)
                }
                .show()
        }

        // Same toggle as the follow dialog; the swipe path reaches here with a followed person, so
        // confirm unfollows.
        viewModel.unfollowConfirmation.observe(viewLifecycleOwner) { participant ->
            if (participant == null) return@observe
            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.unfollowConfirmation.value = null
                }
                .setTitle(R.string.unfollow)
                .setMessage(R.string.unfollow_warning)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    viewModel.followParticipant(participant.id, !participant.isFollowed)
                }
                .show()
        }
    }

    /**
     * The swiped row is not restored here; the list only changes once the reload after
     * confirmation arrives.
     */
    private fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        val person = adapter.currentList[position]?.person
        person?.let { viewModel.unfollowConfirmation.value = it }
    }

    private fun onAddClicked() {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_click_add", AnalyticsParams(null, 3)))
        // navigateSafely is used because a double tap could fire a second navigation after the
        // first has left this destination.
        navigateSafely(R.id.action_favoritesFragment_to_findParticipantsFragment, navController)
    }

    private fun onScanQrClicked() {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_click_scan_qr", AnalyticsParams(null, 3)))
        navigateSafely(R.id.action_favoritesFragment_to_scanQrFragment, navController)
    }
}
