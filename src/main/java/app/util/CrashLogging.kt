package app.util

import android.util.Log

/**
 * Records a problem the chat SDK recovers from: the throwable goes to the log with its stack trace
 * (crash reporting is not part of this build), and the caller carries on.
 */
fun logCrashIfDebug(throwable: Throwable) {
    Log.e("Close", throwable.message, throwable)
}
