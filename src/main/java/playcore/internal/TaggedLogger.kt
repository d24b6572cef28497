package playcore.internal

import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.google.gson.internal.ObjectConstructor
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import text.StringBuilders
import com.google.gson.JsonIOException
import java.io.IOException
import java.util.AbstractCollection
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects

/**
 * Logger that prefixes all log statements with a specific tag. Depending on [kind], the tag also serves as the
 * query text, as a separator when joining items, or as the message of the exception thrown by [create].
 */
open class TaggedLogger : SupportSQLiteQuery, ObjectConstructor<Any> {

  @JvmField
  val kind: Int

  @JvmField
  val tag: String

  /**
   * Logs an error message to logcat.
   *
   * @param message the message to log. This can contain format arguments.
   * @param args the args to print if `message` contains format specifiers
   */
  open fun logError(exception: RemoteException, message: String, vararg args: Any?) {
    // Both the level check and the output use the fixed "PlayCore" log tag; the instance tag only
    // appears inside the formatted text.
    if (Log.isLoggable(TAG, Log.ERROR)) {
      Log.e(TAG, formatMessage(tag, message, *args), exception)
    }
  }

  /**
   * Takes the tag exactly as given, without the UID/PID prefix that kind 5 gets in the other
   * constructor.
   */
  constructor(tag: String, kind: Int, unused: Boolean) {
    this.kind = kind
    this.tag = tag
  }

  /**
   * Logs a debug message to logcat.
   *
   * @param message the message to log. This can contain format arguments.
   * @param args the args to print if `message` contains format specifiers
   */
  open fun logDebug(message: String, vararg args: Any?) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, formatMessage(tag, message, *args))
    }
  }

  /**
   * Logs an info message to logcat.
   *
   * @param message the message to log. This can contain format arguments.
   * @param args the args to print if `message` contains format specifiers
   */
  open fun logInfo(message: String, vararg args: Any?) {
    if (Log.isLoggable(TAG, Log.INFO)) {
      Log.i(TAG, formatMessage(tag, message, *args))
    }
  }

  override val sql: String get() {
    return tag
  }

  /**
   * Never returns; every kind throws a JsonIOException whose message is the tag.
   */
  override fun construct(): Any = when (kind) {
    3 -> throw JsonIOException(tag)
    else -> throw JsonIOException(tag)
  }

  override fun toString(): String {
    return when (kind) {
      // Kind 0 renders as the tag in angle brackets, for example "<name>"; every other kind falls
      // back to the default object string.
      0 -> StringBuilders.appendAndClose(StringBuilder("<"), tag, '>')
      else -> super.toString()
    }
  }

  constructor(tag: String, kind: Int) {
    this.kind = kind
    this.tag = when (kind) {
      2 -> tag
      // Prefixes the tag with the user and process ids.
      5 -> ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ") + tag
      else -> tag
    }
  }

  open fun appendJoined(
    sb: StringBuilder,
    arrayDeque: AbstractCollection<*>,
  ) {
    val it = arrayDeque.iterator()
    try {
      // An empty collection appends nothing, and the tag goes only between items, never before the
      // first or after the last. For example, items a, b, c with tag ", " append "a, b, c".
      if (it.hasNext()) {
        sb.append(toCharSequence(it.next()))
        while (it.hasNext()) {
          sb.append(tag as CharSequence)
          sb.append(toCharSequence(it.next()))
        }
      }
    } catch (e: IOException) {
      // Appending to a StringBuilder is not expected to throw IOException, so one is reported as
      // an AssertionError.
      throw AssertionError(e)
    }
  }

  override fun bindTo(program: SupportSQLiteProgram) {
  }

  // No bind arguments: bindTo binds nothing.
  override val argCount: Int
    get() = 0

  open fun toCharSequence(value: Any?): CharSequence {
    // Null items fail here instead of being written as "null".
    Objects.requireNonNull(value)
    return if (value is CharSequence) {
      value
    } else {
      value.toString()
    }
  }

  companion object {

    private const val TAG = "PlayCore"

    @JvmStatic
    fun formatMessage(tag: String, message: String, vararg args: Any?): String {
      // Format the message with the args; if no args were supplied, the message is left as is.
      var logMessage = message
      if (args.isNotEmpty()) {
        try {
          // Locale.US keeps number and decimal formatting the same whatever the device locale is.
          logMessage = String.format(Locale.US, message, *args)
        } catch (e: IllegalFormatException) {
          Log.e(TAG, "Unable to format $message", e)
          // On a bad format string, the raw message is kept and the args are listed after it, for
          // example "x=%d [a, b]".
          logMessage = "$message [${TextUtils.join(", ", args)}]"
        }
      }
      return StringBuilders.concat(tag, " : ", logMessage)
    }

  }

}
