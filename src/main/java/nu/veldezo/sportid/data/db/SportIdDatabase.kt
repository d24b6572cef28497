/*
 * Room database at schema version 1 with a single User table, GenderParser as its type converter
 * and UserDao as its access point.
 */
package nu.veldezo.sportid.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import data.gender.GenderParser
import dao.UserDao
import nu.veldezo.sportid.data.model.User

@Database(
    entities = [User::class],
    version = 1
)
@TypeConverters(GenderParser::class)
abstract class SportIdDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
