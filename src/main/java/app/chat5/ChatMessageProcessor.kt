/*
 * Reconciles a batch of incoming chat messages with local storage and acknowledges them to the
 * server. Each message is checked against its condition, treated as an action trigger, or
 * templated, stored and resolved. Messages that need no further per-item work collect their uuids
 * in one list. After the loop that list is acknowledged in a single BATCH call, and image fetching
 * for it is launched. One (Throwable) -> Unit callback is threaded through every repository,
 * service and API call.
 */
package app.chat5

import androidx.compose.material.A0
import callback.ChatMessageSource
import com.squareup.moshi.Moshi
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageActionTrigger
import com.garnoro.close.model.transfer.ChatMessageUuid
import com.garnoro.close.utils.LogForCrashlyticsException
import app.model2.ChatMessage
import event.model.ChatMessageContextType
import event.model.MessageOrigin
import event.model.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mark.ChatMessageMark.MarkChatMessageType
import java.io.IOException
import java.util.Date

/**
 * Holds one batch of messages; continuationCallback is handed unchanged to every call below, as
 * either the success or the failure argument.
 */
class ChatMessageProcessor(
    private val newChatMessages: List<ChatMessage>,
    private val chatMessageRepository: ChatMessageRepository,
    private val continuationCallback: (Throwable) -> Unit,
) {

    /**
     * Returns once its work is queued, since several calls are launched in GlobalScope and not
     * awaited; the home-space fetch at the end runs on every call, even for an empty list.
     */
    suspend operator fun invoke() {
        val uuids: ArrayList<ChatMessageUuid> = ArrayList()
        val repo: ChatMessageRepository = chatMessageRepository

        // index counts every message in newChatMessages, including ones skipped by the condition
        // check, so sortOrder offsets can have gaps.
        newChatMessages.forEachIndexed { index, incomingMessage ->

            if (!ChatMessageRepository.isConditionMet(repo, incomingMessage)) {
                // A message whose condition fails is never templated or stored; its uuid only
                // joins the batch acknowledged after the loop.
                uuids.add(ChatMessageUuid(incomingMessage.uuid))

            } else if (incomingMessage.resolveType() == MessageType.ACTION_TRIGGER) {
                val markType = MarkChatMessageType.INSERTED
                // A null body, an IOException while reading (logged) or the JSON literal null
                // leaves trigger null, which falls through to the plain acknowledgement below.
                var trigger = incomingMessage.body?.let {
                    try {
                        Moshi.Builder().build()
                            .adapter(ChatMessageActionTrigger::class.java)
                            .fromJson(it)
                    } catch (e: IOException) {
                        LogForCrashlyticsException(
                            "Error reading json for ChatMessageActionTrigger",
                            e
                        )
                        null
                    }
                }

                // Passed as the result callback to whichever smart-access service call runs.
                val onResult = A0(repo, incomingMessage, continuationCallback)

                if (trigger != null && trigger.contextType == ChatMessageContextType.SMART_ACCESS) {
                    val chatId = incomingMessage.chatId

                    // Dispatches on declaration position: ordinal 0 registers the user, ordinal 1
                    // fetches chat status, and any other ordinal acknowledges the message
                    // individually.
                    when (trigger.actionType.ordinal) {
                        0 -> {
                            val svc = repo.smartAccessService
                            val now = System.currentTimeMillis()

                            // Only register when the last call is more than 5 seconds ago and none is running
                            if (now > svc.lastSeenTime + 5000 && !svc.pollingActive) {
                                // Both fields are set before the launch, so a later trigger within
                                // 5000 ms or while pollingActive is true is skipped; e.g.
                                // lastSeenTime 10000 and now 14000 gives 14000 > 15000, false, so
                                // nothing is sent.
                                svc.pollingActive = true
                                svc.lastSeenTime = now

                                // Runs on the IO dispatcher in GlobalScope, so invoke does not
                                // wait for it and no caller scope cancels it.
                                GlobalScope.launch(Dispatchers.IO) {
                                    svc.registerUser(chatId, onResult, continuationCallback)
                                }
                            }
                        }

                        1 -> {
                            val svc = repo.smartAccessService
                            val now = System.currentTimeMillis()

                            // check if last poll was more than 5 seconds ago
                            if (now > svc.lastPollTime + 5000) {
                                // call and update last called
                                svc.lastPollTime = now

                                // Gated only by lastPollTime, with no running flag, so once 5000
                                // ms have passed a new status fetch starts even if an earlier one
                                // has not finished.
                                GlobalScope.launch(Dispatchers.IO) {
                                    svc.fetchChatStatus(chatId, onResult, continuationCallback)
                                }
                            }
                        }

                        // Default: mark the message as received
                        else -> {
                            // Trigger messages are not stored locally here; acknowledging with
                            // INSERTED also starts local delivery inside
                            // markChatMessageAsReceived.
                            repo.markChatMessageAsReceived(incomingMessage, markType, continuationCallback)
                        }
                    }
                } else {

                    // Reached when the body gave no trigger or its context is not SMART_ACCESS.
                    repo.markChatMessageAsReceived(incomingMessage, markType, continuationCallback)
                }

            } else {
                // Apply templates if CHAT/SHOW origin
                ChatMessageRepository.applyTemplates(repo, incomingMessage)

                //Persists new chat message
                val existingMessage = repo.chatMessageDao.findByUuid(incomingMessage.uuid)
                // Templates were applied before this lookup, so the rendered text is what gets
                // stored. Only an unknown uuid is inserted, and only non-sticky, non-APP_USER
                // messages get a new sortOrder; e.g. three new messages at time T get T, T+1, T+2.
                // An already stored message still updates unread counters and is resolved below.
                if (existingMessage == null) {
                    //Set sortOrder to the current time plus the index if message is NOT sticky and origin is NOT APP_USER
                    if (!incomingMessage.sticky && incomingMessage.origin != MessageOrigin.APP_USER) {
                        // add the index offset so list order is preserved
                        incomingMessage.sortOrder = Date().time + index
                    }

                    //Save image metadatas
                    repo.imageService.savePublicImages(incomingMessage.attachments)

                    //Store the message in local DB
                    repo.chatMessageDao.insert(incomingMessage)
                }

                //Update local chat state counters
                repo.chatService.updateChatUnreadState(incomingMessage)

                // Either fetches the related item for the message type or appends its uuid to
                // uuids for the batch acknowledgement.
                ChatMessageRepository.resolveMessageItem(
                    repository = repo,
                    incomingMessage = incomingMessage,
                    insertOrUpdate = MarkChatMessageType.INSERTED,
                    successCallBack = continuationCallback,
                    uuids = uuids
                )
            }
        }
        // The batch holds condition-failed messages and stored messages whose type needs no extra
        // fetch; all of them go in the inserted list with source BATCH.
        if (uuids.isNotEmpty()) {
            val allMarkChatMessageUuids: AllMarkChatMessageUuids = AllMarkChatMessageUuids()

            allMarkChatMessageUuids.insertedChatMessageUuids = uuids
            // Mark messages as received
            chatMessageRepository.chatMessageApiFacade.markChatMessagesAsReceived(
                allMarkChatMessageUuids,
                ChatMessageSource.BATCH,
                continuationCallback
            )

            // Fetch image meta datas belonging to chat messages remotely
            GlobalScope.launch(Dispatchers.IO) {
                // The same uuids are passed to image fetching with no-op callbacks, so its results
                // and failures are dropped.
                chatMessageRepository.markUuidsAsReceived(
                    ArrayList(uuids.map { it.uuid }),
                    {},
                    {}
                )
            }
        }

        //Fetch home space remotely
        chatMessageRepository.appUserService.getHomeSpace(continuationCallback)
    }
}
