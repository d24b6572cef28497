package app.logging

import android.util.Log
import com.bugsnag.android.Bugsnag
import retrofit2.HttpException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Log tree that either forwards every call to [LogForest.trees] ([PRIORITY_CHAIN])
 * or reports logged problems to Bugsnag.
 */
class LogTree(val priority: Int) {

    /**
     * Per thread, and cleared on every log call, so a tag applies to at most one message.
     */
    val explicitTag = ThreadLocal<String?>()

    /** Log a message with [Log.DEBUG] level. */
    fun debug(message: String?, vararg args: Any?) {
        when (priority) {
            // The chain kind never logs itself; it relays the call to every tree in
            // LogForest.trees.
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.debug(message, *args) }
            else -> log(Log.DEBUG, message = message, args = *args)
        }
    }

    /** Log an exception with [Log.DEBUG] level. */
    fun debug(e: Exception?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.debug(e) }
            else -> log(Log.DEBUG, e = e)
        }
    }

    /** Log a message with [Log.VERBOSE] level. */
    fun verbose(message: String?, vararg args: Any?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.verbose(message, *args) }
            else -> log(Log.VERBOSE, message = message, args = *args)
        }
    }

    /** Log a message with [Log.ERROR] level. */
    fun error(message: String?, vararg args: Any?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.error(message, *args) }
            else -> log(Log.ERROR, message = message, args = *args)
        }
    }

    /** Log an exception and a message with [Log.ERROR] level. */
    fun error(e: Exception?, message: String?, vararg args: Any?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.error(e, message, *args) }
            else -> log(Log.ERROR, e = e, message = message, args = *args)
        }
    }

    /** Log an exception with [Log.ERROR] level. */
    fun error(e: Exception?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.error(e) }
            else -> log(Log.ERROR, e = e)
        }
    }

    /** Log a message with [Log.INFO] level. */
    fun info(message: String?, vararg args: Any?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.info(message, *args) }
            else -> log(Log.INFO, message = message, args = *args)
        }
    }

    /** Log an exception with [Log.WARN] level. */
    fun warn(e: IllegalStateException?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.warn(e) }
            else -> log(Log.WARN, e = e)
        }
    }

    /** Log the billing message with [Log.WARN] level. */
    fun warnBilling(vararg args: Any?) {
        when (priority) {
            PRIORITY_CHAIN -> LogForest.trees.forEach { it.warnBilling(*args) }
            else -> log(Log.WARN, message = "BillingLifecycle", args = *args)
        }
    }

    fun log(
        priority: Int,
        e: Exception? = null,
        message: String? = null,
        vararg args: Any?,
    ) {
        // Clear the explicit tag if one is set
        if (explicitTag.get() != null) {
            explicitTag.remove()
        }

        // Build the message from the formatted text and the stack trace
        val logMessage = if (!message.isNullOrEmpty()) {
            // Args are only formatted when present, so a message with a literal % and no args is
            // passed through unchanged.
            val formattedMessage = if (args.isNotEmpty()) String.format(message, *args) else message
            if (e == null) formattedMessage else "$formattedMessage\n${catchingStackTrace(e)}"
        } else if (e != null) {
            catchingStackTrace(e)
        } else {
            // Nothing is reported when there is neither a message nor an exception.
            return
        }

        when (this.priority) {
            // A chain tree forwards every public call, so reaching log directly on one breaks that
            // contract.
            PRIORITY_CHAIN -> throw AssertionError()
            else -> {
                // Bugsnag reporting, skipping verbose and debug logs and expected errors
                if (priority != Log.VERBOSE && priority != Log.DEBUG) {
                    // The listed HTTP codes are expected client responses and are not reported.
                    if (e is HttpException) {
                        if (e.code() !in listOf(401, 403, 409, 422)) {
                            Bugsnag.getClient().notify(e, null)
                        }
                    } else if (e !is CancellationException && e !is UnknownHostException) {
                        Bugsnag.getClient().notify(e ?: Exception(logMessage), null)
                    }
                }
            }
        }
    }

    /**
     * Renders the full stack trace to a string so it can be appended to the message.
     */
    private fun catchingStackTrace(e: Exception): String {
        val writer = StringWriter(256)
        val printWriter = PrintWriter(writer, false)
        e.printStackTrace(printWriter)
        printWriter.flush()
        return writer.toString()
    }

    companion object {
        /** Kind that forwards every call to [LogForest.trees]. */
        const val PRIORITY_CHAIN = 0
    }
}
