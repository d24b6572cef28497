@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.db.sqlite

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

/**
 * Wraps an exception thrown by an open-helper callback together with the name of that callback.
 */
class SQLiteCallbackException(
    @JvmField val callbackName: CallbackName,
    override val cause: Throwable?
) : RuntimeException(cause)
