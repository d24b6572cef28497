/*
 * Shows one article in a bottom sheet that opens fully expanded. The sheet's own ArticleViewModel
 * gives the dialog title and the article. Child article fragments that scope to their parent
 * fragment share the same view model. A loader stays visible until the first non-null article has
 * been laid out.
 */
package nu.veldezo.event_core.feature.article

import androidx.lifecycle.distinctUntilChanged
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.article.ArticleViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentArticleBottomSheetBinding
import event.ActiveEventHolder
import extensions.observeWithLifecycle
import extensions.viewBinding

@AndroidEntryPoint
class ArticleBottomSheetFragment : Hilt_ArticleBottomSheetFragment() {

    val binding by viewBinding(FragmentArticleBottomSheetBinding::bind)
    /**
     * Scoped to this fragment, so FeaturedArticleFragment and GeneralArticleFragment, which
     * request requireParentFragment(), get this same instance.
     */
    val viewModel by viewModels<ArticleViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            skipCollapsed = true
            // expanded
            state = 3
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the about sheet, container must have a LayoutTransition, or this line throws.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        // Tints the spinner in the active event's primary color.
        binding.loader.indeterminateTintList = ActiveEventHolder.primaryColorStateList

        // The title is reapplied on each emission while the view is at least started.
        viewModel.articleTitle.observeWithLifecycle(viewLifecycleOwner) { articleTitle ->
            dialog?.setTitle(articleTitle)
        }

        // The article's type picks the child fragment that shows it (UiStateObserver kind 16); the
        // same article stored again does not replace the page.
        viewModel.article.distinctUntilChanged().observe(viewLifecycleOwner, app.ranking.UiStateObserver(16, this))
        // A null article leaves the loader showing.
        viewModel.article.observe(viewLifecycleOwner) { article ->
            article?.let {
                // Hiding waits for the next pre-draw so the loader stays until the child page is
                // measured and about to appear.
                binding.container.doOnPreDraw {
                    binding.loader.isVisible = false
                }
            }
        }
    }
}
