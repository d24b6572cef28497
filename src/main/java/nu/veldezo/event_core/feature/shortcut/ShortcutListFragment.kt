/*
 * Lists shortcuts in a RecyclerView and navigates to the one tapped. Each view creation records a
 * view analytics event, pads the scroll content below the system bars and themes the back and
 * retry controls. It then observes three view model streams: the list feeds the adapter, hasMore
 * toggles the progress bar, and openShortcut carries navigation directions. Taps go to
 * viewModel.open, which produces those directions, and the observer consumes them once through
 * uiHelper.
 */
package nu.veldezo.event_core.feature.shortcut

import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentShortcutListBinding
import app.ranking2.SpacingDecoration
import analytics.AnalyticsEvent
import analytics.EventProperties
import extensions.viewBinding
import app.ui2.UiHelpers
import app.timeline.ShortcutAdapter
import app.shortcut.ShortcutListViewModel
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.ListShortcut

@AndroidEntryPoint
class ShortcutListFragment : Hilt_ShortcutListFragment() {
    private val binding by viewBinding(FragmentShortcutListBinding::bind)
    private val viewModel by viewModels<ShortcutListViewModel>()
    val uiHelper = UiHelpers.create(this)
    /**
     * Rebuilt on every onViewCreated, so a recreated view never reuses the adapter of a destroyed
     * one.
     */
    lateinit var adapter: ShortcutAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fires on every view creation, including a return from the back stack.
        viewModel.tracker.sender.track(AnalyticsEvent("shortcuts_view", EventProperties(null, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.nsvContent) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding equals the system bar inset, for example 24 px under a 24 px status bar.
            // Returning insets unconsumed leaves them available to child views.
            binding.nsvContent.updatePadding(top = systemBars.top)
            insets
        }

        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.pbLoading.indeterminateTintList = ActiveEventHolder.primaryColorStateList
        binding.mcBackground.backgroundTintList = ActiveEventHolder.secondaryColor()
        binding.ivBack.imageTintList = ActiveEventHolder.secondaryColor()

        binding.btnRetry.setIconTint(ActiveEventHolder.primaryColorStateList)
        binding.btnRetry.setTextColor(ActiveEventHolder.buttonTextColor())

        adapter = ShortcutAdapter { shortcut ->
            viewModel.open(shortcut as ListShortcut)
        }
        binding.rvShortcuts.addItemDecoration(SpacingDecoration(2, this))
        binding.rvShortcuts.adapter = adapter

        viewModel.shortcuts.observe(viewLifecycleOwner) { shortcuts ->
            adapter.submitList(shortcuts)
        }

        viewModel.hasMore.observe(viewLifecycleOwner) {
            binding.pbLoading.isVisible = it
        }

        // A tapped shortcut opens the screen of its type (viewModel.open); taken once, so a view
        // recreated from the back stack does not open it again.
        viewModel.openShortcut.observe(viewLifecycleOwner) { directions ->
            if (directions != null) {
                // Clearing re-runs this observer with null, which the guard ignores, so navigation
                // happens once per set of directions.
                viewModel.openShortcut.value = null
                uiHelper.value.navigateSafe(directions)
            }
        }
    }
}
