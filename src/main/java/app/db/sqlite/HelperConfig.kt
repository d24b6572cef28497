package app.db.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What an open helper is built from (ProviderLambda kind 0): context, database file name (null for
 * an in-memory database), the callback and whether write-ahead logging is on.
 */
class HelperConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val writeAheadLoggingEnabled: Boolean
)
