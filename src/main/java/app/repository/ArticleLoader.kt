/*
 * Fetches one article with the event id from ActiveEventHolder, stores it through the repository's
 * DAO, and returns it.
 */
package app.repository

import app.data.dao.insertArticle
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Article

class ArticleLoader(
    val repository: ArticleRepository,
    val articleId: Long,
) {
    suspend fun load(): Article {
        val article = repository.articleApi.getArticle(articleId, ActiveEventHolder.eventId())
        // Runs only once the fetch has returned, so a throwing request stores nothing.
        repository.articleDao.insertArticle(article)
        return article
    }
}
