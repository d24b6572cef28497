package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import event.EventViewModel
import events.EventsAdapter
import extensions.viewBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding
import saved.events.ui.SavedEventsInsetsListener
import saved.events.ui.SavedEventsViewModel
import theme.colorFromAttr

@AndroidEntryPoint
class SavedEventsFragment : Hilt_SavedEventsFragment() {

    val binding by viewBinding(FragmentSavedEventsBinding::bind)
    lateinit var eventsAdapter: EventsAdapter

    val savedEventsViewModel by viewModels<SavedEventsViewModel>()

    val eventViewModel by activityViewModels<EventViewModel>()
    val navigator: Lazy<NavController> = lazy { findNavController() }
    val navController by navigator

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so events saved or unsaved on another screen show up when
        // returning here.
        SavedEventsInsetsListener(this).onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only horizontal system-bar insets are applied as padding; top and bottom are left to the
        // surrounding layout. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, right = systemBars.right)
            insets
        }

        // Empty state
        layoutInflater.inflate(R.layout.saved_events_empty, binding.emptyStateImageContainer, true)
        binding.emptyStateButton.setOnClickListener {
            navController.navigate(R.id.main_fragment)
        }

        binding.swipeRefresh.apply {
            setColorSchemeColors(colorFromAttr(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, this))
            setOnRefreshListener(SavedEventsInsetsListener(this@SavedEventsFragment))
        }

        // The adapter is rebuilt for every new view, so its callbacks never hold on to a previous
        // view's binding.
        eventsAdapter = EventsAdapter(
            showCurrentEvent = true,
            onEventClicked = {
                savedEventsViewModel.onEventClicked(it)
            },
            onEventSaveToggled = { event ->
                savedEventsViewModel.toggleSavedEvent(event)
            },
            onPushTokenRequested = {
                eventViewModel.activateMessaging()
            }
        )
        binding.recycler.adapter = eventsAdapter

        // Observe events
        eventViewModel.pushTokenFlow.observe(viewLifecycleOwner) {
            // The push token comes from the activity-scoped view model, so it is shared with other
            // screens of the same activity.
            eventsAdapter.setPushToken(it)
        }
        savedEventsViewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }
        savedEventsViewModel.savedCount.observe(viewLifecycleOwner) {
            // This only ever shows the empty state and never hides it; the events observer below
            // decides the final visibility of both containers.
            if (it == 0L) {
                binding.emptyState.isVisible = true
            }
        }
        savedEventsViewModel.events.observe(viewLifecycleOwner) {
            // A failed load is treated like an empty list, so an error shows the empty state
            // rather than keeping stale items.
            val events = it.orEmpty()
            binding.emptyState.isVisible = events.isEmpty()
            binding.swipeRefresh.isVisible = events.isNotEmpty()

            eventsAdapter.submitList(events)
        }
    }
}
