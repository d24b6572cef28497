/*
 * Chat record whose data-class equals and hashCode cover all eight properties, including the three
 * mutable lists.
 */
package app.model2

data class Chat(
    @JvmField val id: Long,
    @JvmField val showId: Long,
    @JvmField val adminUserId: Long,
    @JvmField val unreadMessages: Long,
    @JvmField val userIds: MutableList<Long>,
    @JvmField val invitedUserIds: MutableList<Long>,
    @JvmField val invitedPhoneNumbers: MutableList<String>,
    @JvmField val publicId: String,
) {
    /**
     * Leaves out both invited lists and publicId.
     */
    override fun toString(): String =
        "Chat(id=$id, showId=$showId, adminUserId=$adminUserId, unreadMessages=$unreadMessages, userIds=$userIds)"
}
