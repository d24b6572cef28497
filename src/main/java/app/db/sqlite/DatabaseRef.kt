@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.db.sqlite

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Holds the wrapped database of one open helper, so every callback sees the same wrapper; empty
 * until the helper first opens the database.
 */
class DatabaseRef {
    var db: FrameworkSQLiteDatabase? = null
}
