/*
 * Holds a chat, show and publisher as an AccessInfo type distinct from AccessExistingChatInfo
 * despite identical fields.
 */
package com.garnoro.close.model.transfer

import app.model2.Chat
import app.model2.Publisher
import app.model2.Show

data class AccessJoinChatInfo(
    val chat: Chat,
    val show: Show,
    val publisher: Publisher): AccessInfo
