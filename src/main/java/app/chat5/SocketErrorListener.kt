/*
 * Logs socket errors. Mode 0 reads the first argument as an Exception; any other mode reads it as
 * a JSON object carrying error_message.
 */
package app.chat5

import io.socket.emitter.Emitter
import app.util.logCrashIfDebug
import com.garnoro.close.utils.LogForCrashlyticsException
import org.json.JSONObject

class SocketErrorListener constructor(private val mode: Int) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        when (mode) {
            0 -> {
                // as? gives null for another type, so the message ends in null; an empty args
                // array still throws.
                val exception = args[0] as? Exception

                logCrashIfDebug(LogForCrashlyticsException("Socket IO has a connect error:" + exception?.message))
            }
            else -> {
                val data = args[0] as? JSONObject
                val errorMessage = data?.optString("error_message")

                logCrashIfDebug(LogForCrashlyticsException("Socket IO has an exception:" + errorMessage))
            }
        }
    }
}
