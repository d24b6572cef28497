package logging

import android.util.Log

/**
 * The chat SDK's logger: `e` for errors, `o` for ordinary output, both to Logcat under the caller's tag.
 */
object L {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun o(tag: String, message: String) {
        Log.i(tag, message)
    }
}
