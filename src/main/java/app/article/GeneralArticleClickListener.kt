/*
 * Button handlers for a general article. The action click is first recorded through the fragment's
 * view model with the title and button URL, and then that URL is opened. The share click passes
 * the article id in a ReferenceKey to the deep-link sharer along with the host activity.
 */
package app.article

import app.ui2.UiHelpers
import android.view.View
import app.db.helper.AppUtils
import app.event.model.ReferenceKey
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.GeneralArticleFragment

class GeneralArticleClickListener(
    private val fragment: GeneralArticleFragment,
    private val article: Article
) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.viewModel.trackUpdateClick(article.title, article.btnUrl)
    UiHelpers.openStoreLink(fragment, article.btnUrl)
  }
}

class GeneralArticleShareClickListener(
    private val fragment: GeneralArticleFragment,
    private val article: Article
) : View.OnClickListener {
  override fun onClick(v: View) {
    val key = ReferenceKey(0, article.id)
    AppUtils.shareDeepLink(fragment.requireActivity(), key)
  }
}
