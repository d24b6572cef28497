/*
 * Bundles a chat, a show and a publisher as one AccessInfo variant, compared by value.
 */
package com.garnoro.close.model.transfer

import app.model2.Chat
import app.model2.Publisher
import app.model2.Show

data class AccessExistingChatInfo(
        val chat: Chat,
        val show: Show,
        val publisher: Publisher): AccessInfo
