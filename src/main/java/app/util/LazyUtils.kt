package app.util

import android.util.Base64
import java.io.File
import java.io.IOException

/** File helpers of the chat SDK's upload queue. */
object LazyUtils {
    /** The file at [path] as Base64 text (no line breaks); null when it cannot be read. */
    @JvmStatic
    fun readBase64(path: String): String? =
        try {
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            null
        }
}
