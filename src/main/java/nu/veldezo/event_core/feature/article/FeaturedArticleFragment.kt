package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.ArticleFeaturedBinding
import event.ActiveEventHolder
import extensions.viewBinding

@AndroidEntryPoint
class FeaturedArticleFragment : Hilt_FeaturedArticleFragment() {

    val binding by viewBinding(ArticleFeaturedBinding::bind)
    val viewModel by viewModels<ArticleViewModel>({ requireParentFragment() })

    /**
     * super.onViewCreated is not called here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Link, icon and text colours come from the active event.
        binding.articleText.setLinkTextColor(ActiveEventHolder.linkColor())
        binding.shareButton.apply {
            iconTint = ActiveEventHolder.primaryTint()
            setTextColor(ActiveEventHolder.textColor())
        }

        // An event is logged each time the article value changes, even when it is null, in which
        // case a null title is passed.
        // The sheet's article fills this page (UiStateObserver kind 17).
        viewModel.article.observe(viewLifecycleOwner, app.ranking.UiStateObserver(17, this))
        viewModel.article.observe(viewLifecycleOwner) { article ->
            Events.viewItem(article?.title, "Article")
        }
    }
}
