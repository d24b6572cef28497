package nu.veldezo.event_core.feature.shortcut

import event.ActiveEventHolder
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentShortcutDetailBottomSheetBinding
import extensions.collectIn as collectWithLifecycle
import extensions.viewBinding
import nu.veldezo.event_core.R
import app.shortcut.ShortcutViewModel

@AndroidEntryPoint
class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {
    private val binding by viewBinding(FragmentShortcutDetailBottomSheetBinding::bind)
    val viewModel by viewModels<ShortcutViewModel>()

    /**
     * Expanded and skipCollapsed together make the sheet open fully and close straight from
     * expanded, with no half-height resting state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Keeps the content's layout transition from also animating the dialog parent, so
            // showing or hiding rows does not make the whole sheet jump.
            llContent.layoutTransition.setAnimateParentHierarchy(false)

            tvDescription.setLinkTextColor(ActiveEventHolder.linkColor())

            btnOpen.setOnClickListener {
                viewModel.open()
            }

            btnLogin.setIconTint(ActiveEventHolder.primaryColor())
            btnLogin.setTextColor(ActiveEventHolder.buttonTextColor())
            btnLogin.setOnClickListener {
                viewModel.login()
            }

            pbLoading.indeterminateTintList = ActiveEventHolder.primaryColor()
        }

        viewModel.shortcut.collectWithLifecycle(viewLifecycleOwner) { shortcut ->
            with(binding) {
                tvTitle.text = shortcut.title

                // Only the small image variant is used; with no image the view is hidden rather
                // than left blank.
                val imageUrl = shortcut.image?.small
                if (imageUrl != null) {
                    ivImage.load(imageUrl) {
                        placeholder(R.drawable.ic_placeholder_veldezo)
                        error(R.drawable.ic_placeholder_veldezo)
                    }
                    ivImage.isVisible = true
                } else {
                    ivImage.isVisible = false
                }

                shortcut.description?.let {
                    // Descriptions are HTML; the link movement method is what makes the anchors
                    // tappable.
                    tvDescription.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    tvDescription.movementMethod = LinkMovementMethod.getInstance()
                    tvDescription.isVisible = true
                } ?: run {
                    tvDescription.isVisible = false
                }

                // Open is shown only for viewable shortcuts whose path starts with "web".
                btnOpen.visibility = when {
                    !shortcut.canView -> View.GONE
                    shortcut.path.startsWith("web") -> View.VISIBLE
                    else -> View.GONE
                }

                // Login is offered whenever access is denied, and also for viewable "app" paths,
                // so both buttons can be visible at once.
                btnLogin.visibility = when {
                    !shortcut.canAccess -> View.VISIBLE
                    shortcut.canView && shortcut.path.startsWith("app") -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.pbLoading.isVisible = it
        }
    }
}
