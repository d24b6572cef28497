package app.chat5

import androidx.compose.material.A0
import com.garnoro.close.utils.LogForCrashlyticsException

/**
 * Asks the server for chat status. Status requests use callback kind 1, registration uses 0.
 */
class ChatStatusFetchTask(
    private val chatId: Long,
    private val repository: ChatDependencies,
    private val state: A0,
    private val callback: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        val user = repository.userSession.appUser
        val chat = repository.chatManager.chatDao.findById(chatId)
        if (chat != null) {
            val show = repository.showService.showDao.findShowById(chat.showId)
            if (user != null && show != null) {
                val cluster = user.timezone
                if (cluster != null) {
                    repository.smartAccessApiFacade.getStatus(
                        cluster, show.publicId, chat.publicId, SmartAccessCallback(repository, chat, state, 1), callback
                    )
                } else {
                    LogForCrashlyticsException("getStatus clus does not exists", null)
                }
            }
        }
    }
}
