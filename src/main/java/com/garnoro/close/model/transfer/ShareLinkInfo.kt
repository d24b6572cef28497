/*
 * Carries a chat, a show and a publisher, and any of them may be null.
 */
package com.garnoro.close.model.transfer

import app.model2.Chat
import app.model2.Publisher
import app.model2.Show

class ShareLinkInfo(val chat: Chat?, val show: Show?, val publisher: Publisher?)
