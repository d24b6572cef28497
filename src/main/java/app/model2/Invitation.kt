/*
 * Records an invitation to a chat and show, the user who sent it and the purchased item collection
 * it refers to by UUID string. Every field is immutable and used in equals and hashCode, so
 * instances work as set or map keys by content.
 */
package app.model2

class Invitation(
    @JvmField val invitationId: Long,
    @JvmField val chatId: Long,
    @JvmField val showId: Long,
    @JvmField val invitedByUserId: Long,
    @JvmField val purchasedItemCollectionUuid: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invitation) return false

        if (invitationId != other.invitationId) return false
        if (chatId != other.chatId) return false
        if (showId != other.showId) return false
        if (invitedByUserId != other.invitedByUserId) return false
        if (purchasedItemCollectionUuid != other.purchasedItemCollectionUuid) return false

        return true
    }

    /**
     * Folds with multiplier 31. With ids 1, 2, 3 and 4 the running value goes 1, then 31+2=33,
     * then 33*31+3=1026, then 31810, before the UUID hash is added.
     */
    override fun hashCode(): Int {
        var result = invitationId.hashCode()
        result=31*result+chatId.hashCode()
        result=31*result+showId.hashCode()
        result=31*result+invitedByUserId.hashCode()
        result=31*result+purchasedItemCollectionUuid.hashCode()
        return result
    }

    /**
     * invitationId is labelled id in this text.
     */
    override fun toString(): String {
        return "Invitation(" +
                "id=$invitationId, " +
                "chatId=$chatId, " +
                "showId=$showId, " +
                "invitedByUserId=$invitedByUserId, " +
                "purchasedItemCollectionUuid=$purchasedItemCollectionUuid)"
    }


}
