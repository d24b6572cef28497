/*
 * Sets the shared chatOpen flag when a socket event's chat_id equals the OPEN_CHAT_ID saved in app
 * preferences; the flag is never cleared here.
 */
package app.chat5


import app.ui.helpers.ViewUtils
import io.socket.emitter.Emitter
import app.util.logCrashIfDebug
import com.garnoro.close.application.BackgroundService
import org.json.JSONObject

class ChatOpenListener constructor(private val owner: ChatSocketState, private val service: BackgroundService) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val data = args[0] as JSONObject
            val chatOpenId = data.getLong("chat_id")

            val mPrefs = ViewUtils.getAppPreferences(service)

            // Without a stored id this returns -1, which matches only an event whose chat_id is
            // -1.
            val closeChatIdLong = mPrefs.getLong("com.garnoro.close.OPEN_CHAT_ID", -1)

            if(chatOpenId == closeChatIdLong)
            {
                owner.chatOpen = true
            }


        } catch (e: java.lang.Exception) {
            logCrashIfDebug(e)
        }
    }

}
