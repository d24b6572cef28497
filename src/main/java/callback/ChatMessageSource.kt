package callback

import android.util.Log

/**
 * Success callbacks of markChatMessagesAsReceived, one for each place the chat SDK acknowledges
 * received messages from; the server's answer carries nothing, so each only logs the acknowledgement.
 */
object ChatMessageSource {
    private const val TAG = "ChatMessageSource"

    /** A single message acknowledged by ChatMessageRepository.markChatMessageAsReceived. */
    @JvmField
    val DEFAULT: () -> Unit = { Log.d(TAG, "chat message marked as received") }

    /** Deleted messages acknowledged by ChatMessageDeleteSync. */
    @JvmField
    val DELETED: () -> Unit = { Log.d(TAG, "deleted chat messages marked as received") }

    /** A processed batch of incoming messages acknowledged by ChatMessageProcessor. */
    @JvmField
    val BATCH: () -> Unit = { Log.d(TAG, "chat message batch marked as received") }

    /** Messages fetched from the server acknowledged by ChatMessageSyncJob. */
    @JvmField
    val SERVER: () -> Unit = { Log.d(TAG, "fetched chat messages marked as received") }
}
