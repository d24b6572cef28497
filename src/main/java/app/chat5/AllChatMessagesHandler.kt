/*
 * Handles one AllChatMessages payload by starting coroutines on Dispatchers.Default. It starts one
 * job each for the new, updated and deleted message lists, but only when that list is non-null and
 * non-empty. Last, it always starts a ChatMessagesSyncJob that carries the timestamp, the payload,
 * onComplete and fromSync. Every launch goes to GlobalScope and is not awaited, so invoke returns
 * before any job has run and the jobs have no fixed order among themselves.
 */
package app.chat5

import app.chat.ChatStateUpdater
import com.garnoro.close.model.transfer.AllChatMessages
import events.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AllChatMessagesHandler(private val viewModel: ChatMessageRepository,
                             private val context: ChatStateUpdater,
                             private val timestamp: Long,
                             private val onComplete: d_2,
                             private val fromSync: Boolean
) : Function1<AllChatMessages, Unit> {

    override fun invoke(allChatMessages: AllChatMessages) {
        // Set before anything is launched, so the repository is marked active even when all three
        // lists are empty.
        viewModel.isActive = true
        val handler = viewModel
        val chatState = context
        val chatMessages = allChatMessages.chatMessages
        // A null or empty list starts no job and leaves lastSentTimeMillis as it was. A payload
        // with only deletions stamps the time once, and with all three lists filled the last stamp
        // wins.
        if (chatMessages != null && chatMessages.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.Default,
                block = ChatMessageProcessor(chatMessages, handler, chatState))
            handler.lastSentTimeMillis = System.currentTimeMillis()
        }
        val updatedChatMessages = allChatMessages.updatedChatMessages
        if (updatedChatMessages != null && updatedChatMessages.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.Default,
                block = ChatMessageUpdater(updatedChatMessages, handler, chatState))
            handler.lastSentTimeMillis = System.currentTimeMillis()
        }
        val deletedChatMessages = allChatMessages.deletedChatMessages
        if (deletedChatMessages != null && deletedChatMessages.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.Default,
                block = ChatMessageDeleteSync(deletedChatMessages, handler, chatState))
            handler.lastSentTimeMillis = System.currentTimeMillis()
        }
        val ts = timestamp
        val allMessages = allChatMessages
        val complete = onComplete
        val fromSyncFlag = fromSync
        // This launch happens for every payload, including one whose three lists are all empty.
        GlobalScope.launch(Dispatchers.Default,
            block = ChatMessagesSyncJob(handler, ts, allMessages, complete, fromSyncFlag))
    }
}
