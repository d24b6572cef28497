/*
 * Names which of three sources a chat message came from.
 */
package com.garnoro.close.model.transfer

enum class ChatMessageDirection {
    FROM_APP_USER,
    FROM_OTHER_USER,
    FROM_SHOW
}
