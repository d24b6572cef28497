/*
 * Makes the local invitation table match an incoming full list. Local invitations are mapped by
 * id, then each incoming one is updated if it differs, inserted if absent, and removed from the
 * map. Whatever remains in the map was not in the list and is deleted.
 */
package app.chat5

import app.chat.dao.DaoAdapters
import app.model2.Invitation

class InvitationSynchronizer(
    private val invitationDao: DaoAdapters,
    chatService: ChatManager,
) {
    fun syncInvitations(newInvitations: List<Invitation>) {
        // Removing an entry marks its id as seen. A second incoming invitation with the same id
        // then finds no entry and is passed to insert.
        val existingInvitations: MutableMap<Long, Invitation> = invitationDao.invitations
            .associateBy { it.invitationId } as MutableMap<Long, Invitation>

        newInvitations.forEach { newInvitation ->
            val existingInvitation = existingInvitations[newInvitation.invitationId]

            if (existingInvitation != null) {
                existingInvitations.remove(existingInvitation.invitationId)

                if (existingInvitation != newInvitation) {
                    invitationDao.update(newInvitation)
                }
            } else {
                invitationDao.insert(newInvitation)
            }
        }

        if (existingInvitations.isNotEmpty()) {
            // Now delete anything still left in existingInvitations
            for (invitation in existingInvitations.values) {
                invitationDao.delete(invitation)
            }
        }
    }

}
