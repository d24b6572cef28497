package app.repository

import app.api.ArticleApi
import app.data.dao.ArticleDao

/**
 * Holds the article API and its DAO for the loaders.
 */
class ArticleRepository(
    val articleApi: ArticleApi,
    val articleDao: ArticleDao,
)
