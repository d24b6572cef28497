/*
 * Shows one shortcut's details in a bottom sheet that opens fully expanded. onViewCreated first
 * themes the views with ActiveEventHolder colors and wires the action and share buttons to
 * ShortcutClickListener with kinds 0 and 1. It then observes the view model. Each non-null
 * shortcut fills the title, the HTML description and the action button, and swaps the loader for
 * the content. The loading LiveData toggles the loader on its own.
 */
package nu.veldezo.event_core.feature.shortcut

import event.ActiveEventHolder
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentShortcutDetailBottomSheetBinding
import extensions.viewBinding
import app.shortcut.ShortcutViewModel
import app.shortcut.ShortcutClickListener

@AndroidEntryPoint
class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {
    val binding by viewBinding(FragmentShortcutDetailBottomSheetBinding::bind)
    internal val viewModel by viewModels<ShortcutViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                skipCollapsed = true
                // Together with skipCollapsed, the sheet opens at full height and goes straight to
                // hidden when dragged down, never stopping at the peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Visibility changes inside content, such as the text or action button appearing, then
            // animate only within content and not its parent containers.
            content.layoutTransition?.setAnimateParentHierarchy(false)

            text.setLinkTextColor(ActiveEventHolder.linkColor())

            actionButton.setOnClickListener(ShortcutClickListener(this@ShortcutDetailBottomSheetFragment, 0))

            shareButton.setIconTint(ActiveEventHolder.primaryColorStateList())
            shareButton.setTextColor(ActiveEventHolder.buttonTextColor())
            shareButton.setOnClickListener(ShortcutClickListener(this@ShortcutDetailBottomSheetFragment, 1))

            loader.indeterminateTintList = ActiveEventHolder.primaryColorStateList()
        }

        // The stored shortcut (UiStateObserver's kind 11 binds the same views); null until the
        // fetch has stored it.
        viewModel.shortcutSource.observe(viewLifecycleOwner) { shortcut ->
            if (shortcut == null) return@observe
            with(binding) {
                title.text = shortcut.name

                shortcut.description?.let {
                    text.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // Without LinkMovementMethod the HTML links would be styled but taps on them
                    // would not open anything.
                    text.movementMethod = LinkMovementMethod.getInstance()
                    text.isVisible = true
                } ?: run {
                    text.isVisible = false
                }

                // The action button shows only when both its text and its URL exist.
                actionButton.visibility = when {
                    shortcut.btnText == null || shortcut.btnUrl == null -> View.GONE
                    else -> View.VISIBLE
                }
                // Set even when the button is hidden, so a shortcut with no btnText clears the
                // previous label.
                actionButton.text = shortcut.btnText

                // The content replaces the loader once the shortcut is bound.
                loader.visibility = View.GONE
                content.visibility = View.VISIBLE
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Only the loader is toggled here. Content stays visible once a shortcut has been
            // bound, so both can show while loading is true.
            binding.loader.isVisible = it
        }
    }
}
