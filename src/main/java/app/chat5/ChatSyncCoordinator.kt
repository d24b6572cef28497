package app.chat5

import app.chat.dao.QueueItemDao

/**
 * Plain holder. The initialized flag is volatile so its writes are seen across threads.
 */
class ChatSyncCoordinator(
    @JvmField
    val queueItemDao: QueueItemDao,
    val chatMessageService: ChatMessageRepository,
    val surveyService: SurveyService,
    val imageService: ImageRepository
) {
    @Volatile
    var initialized = false
}
