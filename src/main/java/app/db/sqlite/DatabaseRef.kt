package app.db.sqlite

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Holds the wrapped database of one open helper, so every callback sees the same wrapper; empty
 * until the helper first opens the database.
 */
class DatabaseRef {
    var db: FrameworkSQLiteDatabase? = null
}
