/*
 * Shows a signed-in user's profile for the active event, with a collapsing app bar tinted in the
 * event colour, action buttons and a list of activity updates. App bar scroll offsets drive the
 * status bar colour, the top padding of the actions row and whether pull-to-refresh is enabled.
 * Clicks and LiveData updates from the parent-scoped ProfileViewModel go to
 * EventProfileClickListener and ProfileFragmentCallback instances, each picked by an integer code
 * and given this fragment to act on. onPause puts back the scrim colour, so the activity window is
 * not left with a transparent status bar.
 */
package nu.veldezo.event_core.feature.profile

import extensions.viewBinding
import event.ActiveEventHolder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.timeline.UpdatesAdapter
import androidx.core.view.ViewCompat as WindowInsetsSupport
import app.ui2.UiHelpers
import kotlin.math.abs
import app.layouts.FragmentProfileEventBinding
import nu.veldezo.event_core.global.Feature
import app.profile.ProfileViewModel
import app.profile.EventProfileClickListener
import app.profile.ProfileFragmentCallback
import app.ranking.UiStateObserver

@AndroidEntryPoint
class EventProfileFragment : Hilt_EventProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    val binding by viewBinding(FragmentProfileEventBinding::bind, ProfileFragmentCallback(this, 0))

    /**
     * Scoped to the parent fragment, so it is the same ProfileViewModel instance the sibling
     * profile fragments under that parent use.
     */
    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() })

    /**
     * Built once per fragment instance rather than per view, so the same adapter is attached to
     * each new activityRecycler in onViewCreated; the three trailing lambdas do nothing.
     */
    val adapter: UpdatesAdapter = UpdatesAdapter(
        ProfileFragmentCallback(this, 1),
        ProfileFragmentCallback(this, 1),
        ProfileFragmentCallback(this, 2),
        null,
        { },
        { },
        { }
    )

    @JvmField val navArgs = UiHelpers.navArgs(this)
    val navController get() = navArgs
    val routeEnabled = Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()

    /**
     * The status bar colour is set on the activity's window, which outlives this fragment, so a
     * transparent colour left by onOffsetChanged would otherwise carry over to the next screen.
     */
    override fun onPause() {
        super.onPause()

        // Reset color of status bar behind appbar
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses, down to minus totalScrollRange.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only enable swipe to refresh when user has scrolled to the top
        binding.root.isEnabled = verticalOffset >= 0

        // Zero only when fully collapsed, e.g. totalScrollRange 300 and offset -300 give 0, while
        // offset -120 gives -180.
        val deltaY = abs(verticalOffset) - appBarLayout.totalScrollRange

        // Branch order matters: if totalScrollRange is 0, offset 0 also gives deltaY 0, so the
        // collapsed branch wins and the bar never turns transparent.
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
            // Keeps layout-change animations of the actions row from also animating its parents;
            // layoutTransition is not null-checked, so the layout must give actions a
            // LayoutTransition or this line throws.
            layoutTransition.setAnimateParentHierarchy(false)
        }

        binding.arrow.run {
            imageTintList = ActiveEventHolder.getColorStateList()
        }

        binding.appBarLayout.run {
            backgroundTintList = ActiveEventHolder.getColorStateList()
            // Registered before setExpanded, which snaps the bar fully open without animation, so
            // the listener is in place for the offsets that follow.
            addOnOffsetChangedListener(this@EventProfileFragment)
            setExpanded(true, false)
        }

        binding.settingsButton.setOnClickListener(EventProfileClickListener(this, 9))

        binding.avatarCard.setOnClickListener(EventProfileClickListener(this, 4))

        binding.qrButton.setOnClickListener(EventProfileClickListener(this, 5))

        binding.connectStartNrButton.setOnClickListener(EventProfileClickListener(this, 6))

        binding.followingContainer.setOnClickListener(EventProfileClickListener(this, 7))

        binding.followersContainer.setOnClickListener(EventProfileClickListener(this, 8))

        binding.logoutButton.setOnClickListener(EventProfileClickListener(this, 10))

        binding.activityRecycler.adapter = adapter

        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed and never runs against a cleared binding.
        viewModel.profile.observe(viewLifecycleOwner, UiStateObserver(20, this))
        viewModel.activitiesLive.observe(viewLifecycleOwner) {
            ProfileFragmentCallback(this, 4)(it)
        }
        viewModel.isLoadingLive.observe(viewLifecycleOwner) {
            ProfileFragmentCallback(this, 3)(it)
        }
    }
}
