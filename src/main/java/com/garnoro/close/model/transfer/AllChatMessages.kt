/*
 * Groups three optional lists of chat messages and reports their combined count.
 */
package com.garnoro.close.model.transfer

import app.model2.ChatMessage

data class AllChatMessages(
    val chatMessages: MutableList<ChatMessage>?,
    val updatedChatMessages: MutableList<ChatMessage>?,
    val deletedChatMessages: MutableList<ChatMessage>?
) {

    val totalSize: Int
        get() {
            // A null list counts as zero, so lists of 2, null and 3 give 5; the sum is recomputed
            // on every read.
            var size = chatMessages?.size  ?: 0
            size += updatedChatMessages?.size ?: 0
            size += deletedChatMessages?.size ?: 0
            return size
        }

}
