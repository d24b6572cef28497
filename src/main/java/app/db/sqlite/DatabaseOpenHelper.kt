@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.db.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Framework open helper that hands each open-helper event to the support callback, with the
 * database wrapped once and kept in dbRef.
 */
class DatabaseOpenHelper(
    context: Context,
    name: String?,
    val dbRef: DatabaseRef,
    val callback: SupportSQLiteOpenHelper.Callback
) : SQLiteOpenHelper(context, name, null, callback.version, { db -> callback.onCorruption(wrap(dbRef, db)) }) {

    fun getWrappedDb(sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase = wrap(dbRef, sqLiteDatabase)

    override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(getWrappedDb(db))

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(getWrappedDb(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(getWrappedDb(db), oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(getWrappedDb(db), oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(getWrappedDb(db))

    companion object {
        /** The wrapper kept in dbRef when it wraps this database, else a new one kept there. */
        fun wrap(dbRef: DatabaseRef, db: SQLiteDatabase): FrameworkSQLiteDatabase =
            dbRef.db?.takeIf { it.isDelegate(db) } ?: FrameworkSQLiteDatabase(db).also { dbRef.db = it }
    }
}
