package app.model2

/**
 * Lists are mutable, so changing them after insertion into a hash set or map changes this value's
 * hash.
 */
data class Chat(
    val id: Long,
    val showId: Long,
    val adminUserId: Long,
    val unreadMessages: Long,
    val userIds: MutableList<Long>,
    val invitedUserIds: MutableList<Long>,
    val invitedPhoneNumbers: MutableList<String>,
    val publicId: String,
) {
    /**
     * Leaves out invitedUserIds, invitedPhoneNumbers and publicId, so phone numbers never show up
     * in this text.
     */
    override fun toString(): String =
        "Chat(id=$id, showId=$showId, adminUserId=$adminUserId, unreadMessages=$unreadMessages, userIds=$userIds)"
}
