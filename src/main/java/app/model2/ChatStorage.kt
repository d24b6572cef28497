/*
 * Holds one named, typed string value for a chat and show; only value can change after
 * construction.
 */
package app.model2

import event.model.ChatStorageType
class ChatStorage(
    @JvmField val storageId: Long,
    @JvmField val chatId: Long,
    @JvmField val showId: Long,
    @JvmField val type: ChatStorageType,
    @JvmField val name: String,
    @JvmField var value: String
) {
    /**
     * storageId is left out of this text.
     */
    override fun toString(): String {
        return "ChatStorage(chatId=$chatId, showId=$showId, type=$type, name='$name', value='$value')"
    }
}
