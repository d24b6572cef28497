/*
 * Stores the publisher and show from a new-show access response, each inserted when its id is
 * absent and updated only when the stored copy is not equal. It then syncs publishers for the
 * show's name and runs ChannelCreatedCoroutine on the main dispatcher with the chat and completion
 * callback.
 */
package app.channel

import app.model2.Chat
import app.model2.Show
import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccessCreateCoroutine(
    private val repo: ChannelMapper,
    private val info: AccessInfo,
    private val show: Show,
    private val chat: Chat?,
    private val onComplete: Function1<Any?, Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // info must be an AccessNewShowInfo; any other subtype makes this cast throw.
        val pub = (info as AccessNewShowInfo).publisher
        val pubDao = repo.publisherService.getPublisherDao()
        val exPub = pubDao.findById(pub.id)
        if (exPub == null) {
            pubDao.insert(pub)
        } else if (exPub != pub) {
            pubDao.update(pub)
        }
        val showService = repo.showService
        val showDao = showService.showDao
        val exShow = showDao.findShowById(show.id)
        if (exShow != null) {
            if (exShow != show) showDao.updateShow(show)
        } else {
            showDao.insertShow(show)
        }
        showService.synchronizer.syncPublishers(show.name)
        withContext(Dispatchers.Main) { ChannelCreatedCoroutine(repo, chat, show, onComplete).invoke(this) }
    }
}
