package app.model2

import event.model.ChatStorageType
/**
 * Carries no equals or hashCode, so two instances compare by identity even with identical fields.
 */
class ChatStorage(
    val storageId: Long,
    val chatId: Long,
    val showId: Long,
    val type: ChatStorageType,
    val name: String,
    var value: String
) {
    /**
     * storageId is left out of the text.
     */
    override fun toString(): String {
        return "ChatStorage(chatId=$chatId, showId=$showId, type=$type, name='$name', value='$value')"
    }
}
