package app.database

import androidx.room.EntityInsertionAdapter
import dao.UserDao_Impl
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl
import nu.veldezo.sportid.data.model.User

/**
 * The SportID database with the insert-or-replace adapter of its user table (the one its
 * [UserDao_Impl] writes through), for callers that save the signed-in user in their own
 * transaction.
 */
class DatabaseHolder(@JvmField val database: SportIdDatabase_Impl) {

    @JvmField
    val inserter: EntityInsertionAdapter<User> = (database.userDao() as UserDao_Impl).__insertionAdapterOfUser
}
