package notification

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * Notification action that opens one article.
 */
@Parcelize
data class ArticleAction(
    val articleId: Long,
) : NotificationAction
