/*
 * Holds three nullable, mutable lists of ChatMessageUuid and gives the class value-based equality
 * and hashing, written out by hand.
 */
package com.garnoro.close.model.transfer

class AllMarkChatMessageUuids {

    var insertedChatMessageUuids: MutableList<ChatMessageUuid>? = null
    var updatedChatMessageUuids: MutableList<ChatMessageUuid>? = null
    var deletedChatMessageUuids: MutableList<ChatMessageUuid>? = null

    /**
     * Two instances are equal only when each pair of lists is equal; list equality compares
     * elements in order, and two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllMarkChatMessageUuids) return false

        if (insertedChatMessageUuids != other.insertedChatMessageUuids) return false
        if (updatedChatMessageUuids != other.updatedChatMessageUuids) return false
        if (deletedChatMessageUuids != other.deletedChatMessageUuids) return false

        return true
    }

    /**
     * Folds the three list hashes together with a multiplier of 31, and a null list adds 0;
     * because the lists are mutable, the hash changes whenever their contents do.
     */
    override fun hashCode(): Int {
        var result = insertedChatMessageUuids?.hashCode() ?: 0
        result = 31 * result + (updatedChatMessageUuids?.hashCode() ?: 0)
        result = 31 * result + (deletedChatMessageUuids?.hashCode() ?: 0)
        return result
    }

}
