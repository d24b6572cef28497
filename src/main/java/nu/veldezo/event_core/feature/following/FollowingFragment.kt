/*
 * Lists the participants followed in the active event and lets the user add more by search or QR
 * scan, with a confirmation dialog before any follow change. On view creation it logs a view event
 * and wires the buttons, the empty-state actions and swipe handling. It then starts loading the
 * list through the view model's repository, and participantsState delivers the results to the
 * adapter. A non-null participant in followConfirmation or unfollowConfirmation opens a dialog
 * whose confirm button calls the activity-scoped StartupViewModel. The add and scan-QR actions are
 * logged before they navigate through navigateSafely.
 */
package nu.veldezo.event_core.feature.following

import nu.veldezo.event_core.components.EventButton
import event.ActiveEventHolder
import analytics.AnalyticsEvent
import analytics.EventProperties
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
import app.race.ui.ContextUtils.Companion.navigateSafely
import androidx.navigation.ActionOnlyNavDirections
import app.following.FollowingCallback
import app.following.FollowingResultHandler
import app.repository.loadFollowing
import nu.veldezo.event_core.data.model.Participant
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import participants.ui.ParticipantsAdapter
import app.ui.SwipeCallback
import extensions.viewBinding

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment() {

    val binding by viewBinding(FragmentFollowingBinding::bind) {}

    val viewModel by viewModels<FollowingViewModel>()
    /**
     * Holds the Lazy itself instead of delegating with by, so every use must read value to reach
     * the activity-scoped StartupViewModel.
     */
    val eventViewModel = activityViewModels<StartupViewModel>()

    val navController by lazyNavController(this)

    /**
     * The second argument is true only when no event was active at the moment the fragment was
     * constructed.
     */
    val adapter = ParticipantsAdapter(
        this,
        !ActiveEventHolder.hasActiveEvent(),
        onItemClick = FollowingCallback(this, 1),
    )

    /** Swiping a row left hands its position to the result handler, which asks to unfollow. */
    val swipeHelper = SwipeCallback(FollowingResultHandler(this, 0), FollowingCallback(this, 2))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.dataSource.sender.track(AnalyticsEvent("following_view", EventProperties(null, 3)))

        // Pads the list bottom by the system bar inset so its last rows are not covered by the
        // bars, and returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.recycler.updatePadding(bottom = bars.bottom)
            insets
        }

        binding.closeButton.setOnClickListener {
            // Finishes the whole host activity instead of popping this fragment off the back
            // stack.
            requireActivity().finish()
        }

        // The add and scan buttons share the event's primary tint and are shown only while an
        // event is active.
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

        // The reload runs in the view model's scope, so it is not tied to this view; the spinner
        // stops when participantsState next emits.
        binding.loadRefresh.setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.participantsRepository.loadFollowing(ActiveEventHolder.activeEventId()) } }
        ItemTouchHelper(swipeHelper).attachToRecyclerView(binding.recycler)
        binding.recycler.adapter = adapter

        (binding.emptyView.primaryView as EventButton).isVisible = ActiveEventHolder.hasActiveEvent()
        (binding.emptyView.secondaryView as EventButton).isVisible = ActiveEventHolder.hasActiveEvent()
        (binding.emptyView.primaryView as EventButton).setOnClickListener { onAddClicked() }
        (binding.emptyView.secondaryView as EventButton).apply {
            iconTint = ActiveEventHolder.primaryColorStateList()
            setTextColor(ActiveEventHolder.primaryColor())
            setOnClickListener { onScanQrClicked() }
        }

        // Starts the first load as soon as the view exists; the results arrive through the
        // participantsState observer below.
        viewModel.viewModelScope.launch { viewModel.participantsRepository.loadFollowing(ActiveEventHolder.activeEventId()) }

        viewModel.participantsState.observe(viewLifecycleOwner) { participants ->
            binding.loadRefresh.isRefreshing = false
            // The unchecked cast assumes that every element emitted is a Participant.
            adapter.submitParticipants(participants as List<Participant>)
        }

        viewModel.followConfirmation.observe(viewLifecycleOwner) { participant ->
            if (participant == null) return@observe
            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.followConfirmation.value = null
                }
                .setTitle(R.string.follow)
                .setMessage(R.string.follow_warning)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    eventViewModel.value.unfollowParticipant(requireContext(), participant) {}
                }
                .show()
        }

        viewModel.unfollowConfirmation.observe(viewLifecycleOwner) { participant ->
            if (participant == null) return@observe
            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.unfollowConfirmation.value = null
                }
                .setTitle(R.string.unfollow)
                .setMessage(R.string.unfollow_warning)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    eventViewModel.value.unfollowParticipant(requireContext(), participant) {}
                }
                .show()
        }
    }

    private fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        val person = adapter.currentList[position] as? Participant
        person?.let { viewModel.unfollowConfirmation.value = it }
    }

    private fun onAddClicked() {
        viewModel.dataSource.sender.track(AnalyticsEvent("following_click_add", EventProperties(null, 3)))
        // The action-only directions carry no arguments; each id names an action that starts from
        // the favorites destination.
        navigateSafely(navController, ActionOnlyNavDirections(R.id.action_favoritesFragment_to_findParticipantsFragment))
    }

    private fun onScanQrClicked() {
        viewModel.dataSource.sender.track(AnalyticsEvent("following_click_scan_qr", EventProperties(null, 3)))
        navigateSafely(navController, ActionOnlyNavDirections(R.id.action_favoritesFragment_to_scanQrFragment))
    }
}
