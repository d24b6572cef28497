package app.data.dao

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Article

/** Inserts or replaces the cached article (table `article`). */
suspend fun ArticleDao.insertArticle(article: Article) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(article) })
}
