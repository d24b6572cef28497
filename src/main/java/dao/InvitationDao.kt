package dao

import app.model2.Invitation
import com.garnoro.close.persistence.CloseDatabase

/**
 * DAO of the invitation table (id, chatId, showId, invitedByUserId, purchasedItemCollectionUuid).
 */
class InvitationDao(private val database: CloseDatabase) {

    val invitations: List<Invitation>
        get() {
            database.assertNotSuspendingTransaction()
            val cursor = database.query("SELECT * FROM invitation", null)
            try {
                val id = cursor.getColumnIndexOrThrow("id")
                val chatId = cursor.getColumnIndexOrThrow("chatId")
                val showId = cursor.getColumnIndexOrThrow("showId")
                val invitedByUserId = cursor.getColumnIndexOrThrow("invitedByUserId")
                val collectionUuid = cursor.getColumnIndexOrThrow("purchasedItemCollectionUuid")
                val result = ArrayList<Invitation>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        Invitation(
                            cursor.getLong(id),
                            cursor.getLong(chatId),
                            cursor.getLong(showId),
                            cursor.getLong(invitedByUserId),
                            cursor.getString(collectionUuid)
                        )
                    )
                }
                return result
            } finally {
                cursor.close()
            }
        }

    fun insert(invitation: Invitation) {
        write(
            "INSERT OR REPLACE INTO `invitation` (`id`,`chatId`,`showId`,`invitedByUserId`,`purchasedItemCollectionUuid`) VALUES (?,?,?,?,?)",
            invitation, false
        )
    }

    fun update(invitation: Invitation) {
        write(
            "UPDATE OR ABORT `invitation` SET `id` = ?,`chatId` = ?,`showId` = ?,`invitedByUserId` = ?,`purchasedItemCollectionUuid` = ? WHERE `id` = ?",
            invitation, true
        )
    }

    fun delete(invitation: Invitation) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val statement = database.compileStatement("DELETE FROM `invitation` WHERE `id` = ?")
            statement.bindLong(1, invitation.invitationId)
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun write(sql: String, invitation: Invitation, whereId: Boolean) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val statement = database.compileStatement(sql)
            statement.bindLong(1, invitation.invitationId)
            statement.bindLong(2, invitation.chatId)
            statement.bindLong(3, invitation.showId)
            statement.bindLong(4, invitation.invitedByUserId)
            statement.bindString(5, invitation.purchasedItemCollectionUuid)
            if (whereId) {
                statement.bindLong(6, invitation.invitationId)
                statement.executeUpdateDelete()
            } else {
                statement.executeInsert()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
