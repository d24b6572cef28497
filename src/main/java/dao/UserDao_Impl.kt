package dao

import app.data.dao.transactionCallable
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import data.gender.GenderParser
import java.util.concurrent.Callable
import nu.veldezo.sportid.data.model.User

/**
 * [UserDao] over the SportID database; the gender, country, avatar and date columns go through the
 * database's [GenderParser].
 */
class UserDao_Impl(private val __db: RoomDatabase) : UserDao {

    private val __genderParser: GenderParser by lazy {
        __db.getTypeConverter(GenderParser::class.java)!!
    }

    internal val __insertionAdapterOfUser: EntityInsertionAdapter<User> =
        object : EntityInsertionAdapter<User>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`gender`,`avatar`,`age`) VALUES (?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: User) {
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.first_name)
                statement.bindString(3, entity.last_name)
                val _tmpDateOfBirth = __genderParser.fromDate(entity.date_of_birth)
                if (_tmpDateOfBirth == null) statement.bindNull(4) else statement.bindLong(4, _tmpDateOfBirth)
                val _tmpEmail = entity.email
                if (_tmpEmail == null) statement.bindNull(5) else statement.bindString(5, _tmpEmail)
                val _tmpCountry = __genderParser.fromCountry(entity.country)
                if (_tmpCountry == null) statement.bindNull(6) else statement.bindString(6, _tmpCountry)
                val _tmpGender = __genderParser.fromGender(entity.gender)
                if (_tmpGender == null) statement.bindNull(7) else statement.bindString(7, _tmpGender)
                statement.bindString(8, __genderParser.fromImages(entity.avatar))
                val _tmpAge = entity.age
                if (_tmpAge == null) statement.bindNull(9) else statement.bindLong(9, _tmpAge.toLong())
            }
        }

    override suspend fun insert(user: User) {
        CoroutinesRoom.execute(__db, true, __db.transactionCallable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfUser.insert(user)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, __db.transactionCallable {
            val _stmt = __db.compileStatement("DELETE FROM user")
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                _stmt.close()
            }
        })
    }
}
