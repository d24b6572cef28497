/*
 * Holds one article for the article screens. It reads the required article id from saved
 * navigation state, exposes the repository's stream for that id as LiveData with a derived title,
 * and starts a load of the same article when created. Click tracking packs article and
 * active-event details into an analytics event that is sent through the injected holder's sender.
 */
package app.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.EventProperties
import app.repository.ArticleLoader
import app.result.handleResult
import app.result.safeApiCall
import app.ranking.SenderHolder
import app.repository.ArticleRepository
import event.ActiveEventHolder
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ArticleViewModel(
    handle: SavedStateHandle,
    private val articleRepository: ArticleRepository,
    private val eventTracker: SenderHolder,
) : BaseViewModel() {

  /**
   * This is declared before article and the init block, so it is set before either of them uses
   * it. A missing key and a stored null fail with separate messages.
   */
  val articleId: Long = run {
    if (!handle.contains("articleId")) {
      throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
    }
    handle.get<Long>("articleId")
        ?: throw IllegalArgumentException("Argument \"articleId\" of type long does not support null values")
  }

  val article = articleRepository.observeArticle(articleId).asLiveData()
  val articleTitle = article.map { it.title }

  /** The analytics holder under the name ForwardingObserver reads. */
  val analytics get() = eventTracker

  init {
    viewModelScope.launch {
      safeApiCall { ArticleLoader(articleRepository, articleId).load() }.handleResult()
    }
  }

  /**
   * An event id of -1 and an empty event name are sent as null rather than as values.
   */
  fun trackUpdateClick(title: String?, customUrl: String?) {
    val data = mapOf(
        "update_id" to articleId.toString(),
        "update_title" to title,
        "update_custom_url" to customUrl,
        "event_id" to ActiveEventHolder.eventId().takeIf { it != -1L }?.toString(),
        "event_name" to ActiveEventHolder.eventName().ifEmpty { null }
    )

    eventTracker.sender.track(
        AnalyticsEvent("update_click_action_button", EventProperties(data))
    )
  }
}
