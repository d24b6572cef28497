/*
 * Maps raw context and action strings to their enum types, falling back to UNSUPPORTED.
 */
package com.garnoro.close.model.transfer

import event.model.ChatMessageActionType
import event.model.ChatMessageContextType

data class ChatMessageActionTrigger(
        val context: String?,
        val action: String?
) {
    /**
     * Scans all enum values on every read, and the first whose command equals context wins;
     * otherwise the result is UNSUPPORTED.
     */
    val contextType: ChatMessageContextType
        get() = ChatMessageContextType.values().find {
            it.command == context
        } ?: ChatMessageContextType.UNSUPPORTED

    /**
     * Uses the same lookup for action, matched against ChatMessageActionType commands.
     */
    val actionType: ChatMessageActionType
        get() = ChatMessageActionType.values().find {
            it.command == action
        } ?: ChatMessageActionType.UNSUPPORTED
}
