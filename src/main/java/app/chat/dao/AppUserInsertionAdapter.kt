package app.chat.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model2.AppUser
import java.util.Date

/**
 * Insert-or-replace adapter of the single app_user row; [dao] supplies the list converter. The
 * columns are bound in the order of the app_user update (EntityUpdateAdapter kind 0), without its
 * WHERE key. [kind] is the number the DAO gives it.
 */
class AppUserInsertionAdapter(
    @JvmField val dao: AppUserDao,
    database: RoomDatabase,
    @JvmField val kind: Int,
) : EntityInsertionAdapter<AppUser>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `app_user` (`internalAppUserId`,`userId`,`nickname`,`dateOfBirth`,`countryCode`,`phoneNumberCountryCode`,`phoneNumber`,`preferredLanguages`,`apiToken`,`publicId`,`deviceDescription`,`firebaseToken`,`askedForCameraPermission`,`askedForContactPermission`,`askedForLocationPermission`,`askedForReadExternalStoragePermission`,`canReceivePushNotifications`,`canUseLocationServicesAlways`,`canUseLocationServicesWhenInUse`,`canAccessContacts`,`canAccessCamera`,`canAccessMedia`,`hasLocationServicesEnabled`,`appVersion`,`appUserDataChanged`,`deviceParametersChanged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: AppUser) {
        statement.bindLong(1, entity.internalAppUserId.toLong())
        bindLong(statement, 2, entity.userId)
        bindText(statement, 3, entity.firstName)
        bindDate(statement, 4, entity.birthDate)
        bindText(statement, 5, entity.lastName)
        bindText(statement, 6, entity.email)
        bindText(statement, 7, entity.phoneNumber)
        statement.bindString(8, dao.listConverters.adapter.toJson(entity.tags))
        bindText(statement, 9, entity.language)
        bindText(statement, 10, entity.timezone)
        bindText(statement, 11, entity.country)
        bindText(statement, 12, entity.avatarUrl)
        bindDate(statement, 13, entity.createdAt)
        bindDate(statement, 14, entity.updatedAt)
        bindDate(statement, 15, entity.lastSeenAt)
        bindDate(statement, 16, entity.deletedAt)
        bindText(statement, 17, ChatConverters.permissionStateToString(entity.emailState))
        bindText(statement, 18, ChatConverters.permissionStateToString(entity.phoneState))
        bindText(statement, 19, ChatConverters.permissionStateToString(entity.marketingState))
        bindText(statement, 20, ChatConverters.permissionStateToString(entity.pushState))
        bindText(statement, 21, ChatConverters.permissionStateToString(entity.smsState))
        bindText(statement, 22, ChatConverters.permissionStateToString(entity.termsState))
        bindText(statement, 23, ChatConverters.permissionStateToString(entity.privacyState))
        bindText(statement, 24, entity.note)
        statement.bindLong(25, if (entity.firstChanged) 1L else 0L)
        statement.bindLong(26, if (entity.secondChanged) 1L else 0L)
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    private fun bindDate(statement: SupportSQLiteStatement, index: Int, value: Date?) {
        bindLong(statement, index, ChatConverters.toEpochMillis(value))
    }
}
