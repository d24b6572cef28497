package app.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.api.ArticleApi
import app.data.dao.ArticleDao
import app.data.dao.EventDatabaseCallable
import app.data.dao.insertArticle
import app.data.network.Resource
import event.ActiveEventHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import network.fetchResource
import nu.veldezo.event_core.data.model.Article

/**
 * Holds the article API and its DAO for the loaders.
 */
class ArticleRepository(
    val articleApi: ArticleApi,
    val articleDao: ArticleDao,
) {

    /** The stored article; emits again on every write to the article table, nothing while none is stored. */
    fun observeArticle(articleId: Long): Flow<Article> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE id = ?", 1)
        query.bindLong(1, articleId)
        // Kind 5 of EventDatabaseCallable reads one article row (null when there is none).
        return CoroutinesRoom.createFlow(articleDao.database, false, arrayOf("article"), EventDatabaseCallable(articleDao, query, 5))
            .filterNotNull()
            .map { it as Article }
    }

    /** Fetches the article of the active event and stores it; a failed request stores nothing. */
    suspend fun loadArticle(articleId: Long): Resource = fetchResource {
        articleApi.getArticle(articleId, ActiveEventHolder.activeEventId()).also { articleDao.insertArticle(it) }
    }
}
