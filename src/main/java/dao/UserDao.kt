package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.sportid.data.model.User

/**
 * The signed-in SportID user, kept in the `user` table of the SportID database.
 */
@Dao
interface UserDao {
    /**
     * A user stored again under the same id replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    /**
     * Removes the stored user, as on log-out.
     */
    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
