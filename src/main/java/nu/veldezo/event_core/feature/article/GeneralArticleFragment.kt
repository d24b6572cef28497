package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.ArticleGeneralBinding
import event.ActiveEventHolder
import extensions.viewBinding

@AndroidEntryPoint
class GeneralArticleFragment : Hilt_GeneralArticleFragment() {

    val binding by viewBinding(ArticleGeneralBinding::bind)
    val viewModel by viewModels<ArticleViewModel>({ requireParentFragment() })

    /**
     * super.onViewCreated is not called here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Colours come from the active event, the same as in the featured variant.
        binding.articleText.setLinkTextColor(ActiveEventHolder.linkColor())
        binding.shareButton.apply {
            iconTint = ActiveEventHolder.primaryTint()
            setTextColor(ActiveEventHolder.textColor())
        }

        // An event is logged on each article emission, with a null title when no article is
        // present.
        // The sheet's article fills this page (UiStateObserver kind 18).
        viewModel.article.observe(viewLifecycleOwner, app.ranking.UiStateObserver(18, this))
        viewModel.article.observe(viewLifecycleOwner) { article ->
            Events.viewItem(article?.title, "Article")
        }
    }
}
