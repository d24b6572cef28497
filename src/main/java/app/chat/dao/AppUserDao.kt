package app.chat.dao




import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import android.database.Cursor
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import app.model2.AppUser
import androidx.room.util.getColumnIndexOrThrow

/**
 * Data access for the single app user row. Saving writes a row and reading takes the row whose
 * internalAppUserId is 0.
 */
class AppUserDao(database: CloseDatabase_Impl) {
    val dateConverters = ChatConverters(23)
    val listConverters = ListConverters(22)
    val permissionConverters = ChatConverters(23)

    val database: CloseDatabase = database

    val appUserUpdateAdapter = EntityUpdateAdapter(this, database, 0)
    val appUserInsertionAdapter = AppUserInsertionAdapter(this, database, 0)


    /**
     * Must not run on the main thread. The insert runs inside a transaction, and endTransaction in
     * the finally block rolls back if insert throws before setTransactionSuccessful.
     */
    fun save(appUser: AppUser){

        val _db = database
        _db.assertNotMainThread()
        _db.beginTransaction()
        try {
            appUserInsertionAdapter.insert(appUser)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }



    // The app user is kept as a single row with internalAppUserId 0.
    fun getAppUser(): AppUser? {

        // Reads only the row with internalAppUserId 0, so any other rows in app_user are ignored.
        val _sql: String = "SELECT * FROM app_user where internalAppUserId = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _db: CloseDatabase = database
        _db.assertNotMainThread()
        // Must be called off the main thread, as assertNotMainThread enforces. The cursor and
        // statement are released in finally even if a column lookup throws.
        val _cursor: Cursor = query(_db, _statement, false, null)
        try {
            // getColumnIndexOrThrow fails immediately if any expected column is missing from
            // app_user.
            val _cursorIndexOfInternalAppUserId: Int =
                getColumnIndexOrThrow(_cursor, "internalAppUserId")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_cursor, "nickname")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_cursor, "dateOfBirth")
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
            val _columnIndexOfPhoneNumberCountryCode: Int =
                getColumnIndexOrThrow(_cursor, "phoneNumberCountryCode")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phoneNumber")
            val _columnIndexOfPreferredLanguages: Int =
                getColumnIndexOrThrow(_cursor, "preferredLanguages")
            val _columnIndexOfApiToken: Int = getColumnIndexOrThrow(_cursor, "apiToken")
            val _columnIndexOfPublicId: Int = getColumnIndexOrThrow(_cursor, "publicId")
            val _columnIndexOfDeviceDescription: Int =
                getColumnIndexOrThrow(_cursor, "deviceDescription")
            val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_cursor, "firebaseToken")
            val _columnIndexOfAskedForCameraPermission: Int =
                getColumnIndexOrThrow(_cursor, "askedForCameraPermission")
            val _columnIndexOfAskedForContactPermission: Int =
                getColumnIndexOrThrow(_cursor, "askedForContactPermission")
            val _columnIndexOfAskedForLocationPermission: Int =
                getColumnIndexOrThrow(_cursor, "askedForLocationPermission")
            val _columnIndexOfAskedForReadExternalStoragePermission: Int =
                getColumnIndexOrThrow(_cursor, "askedForReadExternalStoragePermission")
            val _columnIndexOfCanReceivePushNotifications: Int =
                getColumnIndexOrThrow(_cursor, "canReceivePushNotifications")
            val _columnIndexOfCanUseLocationServicesAlways: Int =
                getColumnIndexOrThrow(_cursor, "canUseLocationServicesAlways")
            val _columnIndexOfCanUseLocationServicesWhenInUse: Int =
                getColumnIndexOrThrow(_cursor, "canUseLocationServicesWhenInUse")
            val _columnIndexOfCanAccessContacts: Int =
                getColumnIndexOrThrow(_cursor, "canAccessContacts")
            val _columnIndexOfCanAccessCamera: Int = getColumnIndexOrThrow(_cursor, "canAccessCamera")
            val _columnIndexOfCanAccessMedia: Int = getColumnIndexOrThrow(_cursor, "canAccessMedia")
            val _columnIndexOfHasLocationServicesEnabled: Int =
                getColumnIndexOrThrow(_cursor, "hasLocationServicesEnabled")
            val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_cursor, "appVersion")
            val _columnIndexOfAppUserDataChanged: Int =
                getColumnIndexOrThrow(_cursor, "appUserDataChanged")
            val _columnIndexOfDeviceParametersChanged: Int =
                getColumnIndexOrThrow(_cursor, "deviceParametersChanged")
            // Stays null when the table has no row with id 0, and the caller receives null.
            var _result: AppUser? = null
            if (_cursor.moveToFirst()) {
                val _tmpInternalAppUserId: Int
                _tmpInternalAppUserId = _cursor.getShort(_cursorIndexOfInternalAppUserId).toInt()
                // The id column is read as a short and narrowed to a byte, so only values from
                // -128 to 127 round-trip.
                _result = AppUser(internalAppUserId = _tmpInternalAppUserId.toByte())

                val _tmpUserId = if (_cursor.isNull(_columnIndexOfUserId)) null else  _cursor.getLong(_columnIndexOfUserId)
                // The previous value is passed to markFirstChanged before the field is assigned,
                // so the change is recorded against the old value. Reversing the two lines would
                // compare the new value with itself.
                _result.markFirstChanged(_result.userId, _tmpUserId)
                _result.userId = _tmpUserId

                val                _tmpNickname = if (_cursor.isNull(_columnIndexOfNickname)) null else  _cursor.getString(_columnIndexOfNickname)
                _result.markFirstChanged(_result.firstName, _tmpNickname)
                _result.firstName = _tmpNickname

                val                _tmpDateOfBirthManual = ChatConverters.fromTimestamp(if (_cursor.isNull(_columnIndexOfDateOfBirth)) null else  _cursor.getLong(_columnIndexOfDateOfBirth))
                _result.markFirstChanged(_result.birthDate, _tmpDateOfBirthManual)
                _result.birthDate = _tmpDateOfBirthManual

                val                _tmpCountryCode = if (_cursor.isNull(_columnIndexOfCountryCode)) null else  _cursor.getString(_columnIndexOfCountryCode)
                _result.markFirstChanged(_result.lastName, _tmpCountryCode)
                _result.lastName = _tmpCountryCode

                val                _tmpPhoneNumberCountryCode = if (_cursor.isNull(_columnIndexOfPhoneNumberCountryCode)) null else  _cursor.getString(_columnIndexOfPhoneNumberCountryCode)
                _result.markFirstChanged(_result.email, _tmpPhoneNumberCountryCode)
                _result.email = _tmpPhoneNumberCountryCode

                val                _tmpPhoneNumber = if (_cursor.isNull(_columnIndexOfPhoneNumber)) null else  _cursor.getString(_columnIndexOfPhoneNumber)
                _result.markFirstChanged(_result.phoneNumber, _tmpPhoneNumber)
                _result.phoneNumber = _tmpPhoneNumber

                val                _tmp: String?
                _tmp = if (_cursor.isNull(_columnIndexOfPreferredLanguages)) null else  _cursor.getString(_columnIndexOfPreferredLanguages)
                // The stored column is a single string, and listConverters turns it back into the
                // tags list. A NULL column is passed through as null.
                val _tmpPreferredLanguagesManual = listConverters.toList(_tmp)
                _result.markFirstChanged(_result.tags, _tmpPreferredLanguagesManual)
                _result.tags = _tmpPreferredLanguagesManual
                // language and timezone are assigned without a mark call, so loading them never
                // sets a change flag.
                _result.language = if (_cursor.isNull(_columnIndexOfApiToken)) null else  _cursor.getString(_columnIndexOfApiToken)
                _result.timezone = if (_cursor.isNull(_columnIndexOfPublicId)) null else  _cursor.getString(_columnIndexOfPublicId)



                val                _tmpDeviceDescription = if (_cursor.isNull(_columnIndexOfDeviceDescription)) null else  _cursor.getString(_columnIndexOfDeviceDescription)
                // Fields from here on report changes through markSecondChanged instead of
                // markFirstChanged.
                _result.markSecondChanged(_result.country, _tmpDeviceDescription)
                _result.country = _tmpDeviceDescription

                val                _tmpFirebaseToken = if (_cursor.isNull(_columnIndexOfFirebaseToken)) null else  _cursor.getString(_columnIndexOfFirebaseToken)
                _result.markSecondChanged(_result.avatarUrl, _tmpFirebaseToken)
                _result.avatarUrl = _tmpFirebaseToken

                // These columns hold epoch timestamps. A NULL column is passed to fromTimestamp as
                // null.
                val                _tmpAskedForCameraPermission = ChatConverters.fromTimestamp(if (_cursor.isNull(_columnIndexOfAskedForCameraPermission)) null else  _cursor.getLong(_columnIndexOfAskedForCameraPermission))
                _result.markSecondChanged(_result.createdAt, _tmpAskedForCameraPermission)
                _result.createdAt = _tmpAskedForCameraPermission

                val                _tmpAskedForContactPermission = ChatConverters.fromTimestamp(if (_cursor.isNull(_columnIndexOfAskedForContactPermission)) null else  _cursor.getLong(_columnIndexOfAskedForContactPermission))
                _result.markSecondChanged(_result.updatedAt, _tmpAskedForContactPermission)
                _result.updatedAt = _tmpAskedForContactPermission

                val                _tmpAskedForLocationPermission = ChatConverters.fromTimestamp(if (_cursor.isNull(_columnIndexOfAskedForLocationPermission)) null else  _cursor.getLong(_columnIndexOfAskedForLocationPermission))
                _result.markSecondChanged(_result.lastSeenAt, _tmpAskedForLocationPermission)
                _result.lastSeenAt = _tmpAskedForLocationPermission

                val                _tmpAskedForReadExternalStoragePermission = ChatConverters.fromTimestamp(if (_cursor.isNull(_columnIndexOfAskedForReadExternalStoragePermission)) null else  _cursor.getLong(_columnIndexOfAskedForReadExternalStoragePermission))
                _result.markSecondChanged(_result.deletedAt, _tmpAskedForReadExternalStoragePermission)
                _result.deletedAt = _tmpAskedForReadExternalStoragePermission


                // Stored permission states are strings converted by toPermissionState. NULL is
                // passed in as null.
                val                _tmpCanReceivePushNotifications = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfCanReceivePushNotifications)) null else  _cursor.getString(_columnIndexOfCanReceivePushNotifications))
                _result.markSecondChanged(_result.emailState, _tmpCanReceivePushNotifications)
                _result.emailState = _tmpCanReceivePushNotifications!!

                val                _tmpCanUseLocationServicesAlways = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfCanUseLocationServicesAlways)) null else  _cursor.getString(_columnIndexOfCanUseLocationServicesAlways))
                _result.markSecondChanged(_result.phoneState, _tmpCanUseLocationServicesAlways)
                _result.phoneState = _tmpCanUseLocationServicesAlways!!

                val                _tmpCanUseLocationServicesWhenInUse = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfCanUseLocationServicesWhenInUse)) null else  _cursor.getString(_columnIndexOfCanUseLocationServicesWhenInUse))
                _result.markSecondChanged(_result.marketingState, _tmpCanUseLocationServicesWhenInUse)
                _result.marketingState = _tmpCanUseLocationServicesWhenInUse!!

                val                _tmpCanAccessContacts = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfCanAccessContacts)) null else  _cursor.getString(_columnIndexOfCanAccessContacts))
                _result.markSecondChanged(_result.pushState, _tmpCanAccessContacts)
                _result.pushState = _tmpCanAccessContacts!!

                val                _tmpCanAccessCamera = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfCanAccessCamera)) null else  _cursor.getString(_columnIndexOfCanAccessCamera))
                _result.markSecondChanged(_result.smsState, _tmpCanAccessCamera)
                _result.smsState = _tmpCanAccessCamera!!

                val                _tmpCanAccessMedia = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfCanAccessMedia)) null else  _cursor.getString(_columnIndexOfCanAccessMedia))
                _result.markSecondChanged(_result.termsState, _tmpCanAccessMedia)
                _result.termsState = _tmpCanAccessMedia!!

                val                _tmpHasLocationServicesEnabled = ChatConverters.toPermissionState(if (_cursor.isNull(_columnIndexOfHasLocationServicesEnabled)) null else  _cursor.getString(_columnIndexOfHasLocationServicesEnabled))
                _result.markSecondChanged(_result.privacyState, _tmpHasLocationServicesEnabled)
                _result.privacyState = _tmpHasLocationServicesEnabled!!

                val                _tmpAppVersion: String?
                _tmpAppVersion = if (_cursor.isNull(_columnIndexOfAppVersion)) null else  _cursor.getString(_columnIndexOfAppVersion)
                _result.markSecondChanged(_result.note, _tmpAppVersion)
                _result.note = _tmpAppVersion

                // The flags are set last, so the values stored in the database replace any flags
                // the mark calls set during loading. Moving these lines up would let those calls
                // decide the loaded flags.
                val _tmpAppUserDataChanged: Int
                _tmpAppUserDataChanged = _cursor.getInt(_columnIndexOfAppUserDataChanged)
                // Any non-zero integer counts as true, and 0 counts as false.
                _result.firstChanged = _tmpAppUserDataChanged != 0
                val _tmpDeviceParametersChanged: Int
                _tmpDeviceParametersChanged = _cursor.getInt(_columnIndexOfDeviceParametersChanged)
                _result.secondChanged = _tmpDeviceParametersChanged != 0

            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

}
