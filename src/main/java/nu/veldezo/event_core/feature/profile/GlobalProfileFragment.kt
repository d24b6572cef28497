/*
 * Shows the user's profile outside any single event, with a collapsing app bar, pull-to-refresh,
 * action buttons and a list of the user's events. ProfileViewModel is shared with sibling
 * fragments through the parent, while StartupViewModel is shared across the whole activity. App
 * bar offsets drive the status bar colour, the actions row padding and whether refresh is enabled,
 * as in the event profile screen. Clicks and LiveData updates go to GlobalProfileClickListener and
 * GlobalProfileObserver instances, each picked by an integer code.
 */
package nu.veldezo.event_core.feature.profile

import com.google.android.material.color.MaterialColors

import app.overview.adapter.EventsAdapter
import app.screen.SpacingItemDecoration
import extensions.viewBinding
import app.main.StartupViewModel
import event.ActiveEventHolder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.ViewCompat as WindowInsetsSupport
import app.ui2.UiHelpers
import kotlin.math.abs
import app.layouts.FragmentProfileGlobalBinding
import app.profile.ProfileViewModel
import app.profile.GlobalProfileClickListener
import app.profile.GlobalProfileObserver
import app.ranking.UiStateObserver

@AndroidEntryPoint
class GlobalProfileFragment : Hilt_GlobalProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * The lambda handed to viewBinding sets eventsRecycler's adapter to null on the binding it
     * receives, detaching the long-lived EventsAdapter from that RecyclerView.
     */
    val binding by viewBinding(FragmentProfileGlobalBinding::bind) { it.eventsRecycler.adapter = null }

    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so every fragment in the activity sees the same StartupViewModel and its
     * pushTokenFlow.
     */
    val sharedViewModel: StartupViewModel by activityViewModels()

    @JvmField val navArgs = UiHelpers.navArgs(this)

    /**
     * Created with the fragment, not the view, so one adapter instance is reattached to each new
     * eventsRecycler.
     */
    val adapter = EventsAdapter(
        GlobalProfileObserver(this, 3),
        GlobalProfileObserver(this, 4),
        null
    )

    /**
     * The status bar colour is set on the activity's window, so a transparent colour set in
     * onOffsetChanged would otherwise outlive this screen.
     */
    override fun onPause() {
        super.onPause()

        // Reset color of status bar behind appbar
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    /**
     * verticalOffset runs from 0 when fully expanded down to minus totalScrollRange when fully
     * collapsed; root is the pull-to-refresh container whose isEnabled is toggled here.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only enable swipe to refresh when user has scrolled to the top
        binding.root.isEnabled = verticalOffset >= 0

        // For totalScrollRange 300, offset -300 gives 0 and picks the first branch, offset 0 gives
        // -300 and picks the second, and offset -120 gives -180 and falls to else.
        val deltaY = abs(verticalOffset) - appBarLayout.totalScrollRange

        // If totalScrollRange is 0, offset 0 gives deltaY 0 and the collapsed branch is taken
        // ahead of the transparent one.
        when {
            // If the toolbar is at its final collapsed state we should set the scrim color
            deltaY == 0 -> {
                requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)

                val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
                binding.actions.setPadding(0, padding, 0, 0)
            }

            // When scrolled back to the top we should set the color of the status bar to transparent
            verticalOffset == 0 -> {
                requireActivity().window.statusBarColor = Color.TRANSPARENT

                binding.actions.setPadding(0, 0, 0, 0)
            }

            // In all other cases just set it to the scrim color
            else -> {
                requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)

                binding.actions.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackProfileView(true)

        // Replaces the root's own window-inset handling with a listener that returns the insets
        // untouched.
        WindowInsetsSupport.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }

        binding.actions.run {
            // Stops layout animations in the actions row from spreading to its parents;
            // layoutTransition is used without a null check, so actions must have one.
            layoutTransition.setAnimateParentHierarchy(false)
        }

        binding.appBarLayout.run {
            backgroundTintList = ActiveEventHolder.getColorStateList()
            addOnOffsetChangedListener(this@GlobalProfileFragment)
            setExpanded(true, false)
        }

        binding.root.run {
            // The spinner colour is resolved from colorPrimary in this view's theme;
            // MaterialColors.getColor throws if the theme does not define the attribute.
            setColorSchemeColors(MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary))
            setOnRefreshListener { viewModel.refreshProfile() }
        }

        binding.eventsRecycler.run {
            // Drops any decoration already at index 0 before adding the spacing one, so running
            // this setup again on the same RecyclerView does not stack spacing.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)

            // Add some space between events
            val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
            addItemDecoration(SpacingItemDecoration(padding, 5))

            // Qualified because inside run a bare adapter would mean the RecyclerView's own
            // property, and the assignment would not use the fragment's EventsAdapter.
            adapter = this@GlobalProfileFragment.adapter
        }

        binding.settingsButton.setOnClickListener(GlobalProfileClickListener(this, 1))

        binding.avatarCard.setOnClickListener(GlobalProfileClickListener(this, 4))

        binding.emptyEvents.root.setOnClickListener(GlobalProfileClickListener(this, 3))

        binding.followingContainer.setOnClickListener(GlobalProfileClickListener(this, 0))

        binding.logoutButton.setOnClickListener(GlobalProfileClickListener(this, 2))

        // Starts loading before participantsLive is observed below; LiveData hands its latest
        // value to an observer when that observer becomes active, so a result that arrives first
        // is not lost.
        viewModel.loadParticipants()

        viewModel.profile.observe(viewLifecycleOwner, UiStateObserver(21, this))

        // Observers are bound to viewLifecycleOwner and stop when the view is destroyed, so they
        // never touch a cleared binding.
        sharedViewModel.pushTokenFlow.observe(viewLifecycleOwner) { GlobalProfileObserver(this, 0)(it) }
        viewModel.participantsLive.observe(viewLifecycleOwner) { GlobalProfileObserver(this, 2)(it) }

        viewModel.isLoadingLive.observe(viewLifecycleOwner) { GlobalProfileObserver(this, 1)(it) }
    }
}
