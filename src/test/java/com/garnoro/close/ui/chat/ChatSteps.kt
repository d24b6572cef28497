package com.garnoro.close.ui.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/**
 * Steps of the chat tests through the app's joins: the user registered with the chat SDK, a
 * channel added by close code, a channel notification opened by MainActivity, and calls on the chat
 * stand-in as another client (the race desk) makes them.
 */
object ChatSteps {

    /**
     * The chat SDK keeps its controller (with the graph and database of the application that built
     * it), its token and its services' running flags in statics, which outlive a test's application:
     * a test starts them afresh, as a new process would.
     */
    fun resetSdk() {
        val holder = com.garvizo.close.channel.sdk.SingletonHolder::class.java
        val constructor = CloseChannelController::class.java.getDeclaredConstructor(Application::class.java).apply { isAccessible = true }
        holder.getDeclaredField("instance").apply { isAccessible = true }.set(CloseChannelController.Companion, null)
        holder.getDeclaredField("creator").apply { isAccessible = true }
            .set(CloseChannelController.Companion, { app: Application -> constructor.newInstance(app) })
        auth.CloseChannelSdk.token = ""
        com.garnoro.close.application.BackgroundService.isRunning = false
        com.garnoro.close.application.QueueRunnerService.isRunning = false
    }

    /** One operation on the chat stand-in as another client sends it; its answer's data. */
    fun call(method: String, token: String?, data: JSONObject): JSONObject {
        val connection = URL("http://127.0.0.1:8491/v1/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Api-Access-Token", "local-chat-token")
        val context = JSONObject().put("method", method).put("token", token ?: JSONObject.NULL)
        connection.outputStream.use { it.write(JSONObject().put("context", context).put("data", data).toString().toByteArray()) }
        val answer = JSONObject(connection.inputStream.bufferedReader().readText())
        assertEquals(answer.toString(), 1000, answer.getJSONObject("context").getInt("code"))
        return answer.optJSONObject("data") ?: JSONObject()
    }

    /** MainActivity opened by a channel notification (one whose payload says "info_space": the chat's info space), and the ChatActivity it starts. */
    fun openFromNotification(app: Application, channelId: String, infoSpace: Boolean = false): Pair<ActivityController<Activity>, Intent> {
        val notification = Intent(app, MainActivity::class.java).putExtra("origin", "close").putExtra("channel_id", channelId).putExtra("info_space", infoSpace.toString())
        val opener = AppHost.launchActivity(notification)
        val chatIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name }
        return opener to chatIntent
    }

    /**
     * Ana (registered as `reg-ana`) adds the cycling show's channel; the race desk writes in it; the
     * chat opens, and the home space that comes with its messages stores her seeded chat-100, which
     * then opens from a notification. Returns the opener and the chat-100 ChatActivity.
     */
    fun openSeededChat(infoSpace: Boolean = false): Pair<ActivityController<Activity>, ActivityController<Activity>> {
        resetSdk()
        val launched = AppHost.launch()
        val app = launched.get().application
        val controller = CloseChannelController.getInstance(app)
        var registered = false
        controller.registerUser("reg-ana", "Ana", { registered = true })
        AppHost.settleUntil { registered }
        var added: Any? = null
        controller.addChannel("RIDE2026", { added = it }, { added = it })
        AppHost.settleUntil { added != null }
        launched.pause().stop().destroy()
        val (opener, chatIntent) = openFromNotification(app, (added as Channel).id)
        val chatId = chatIntent.getLongExtra("com.garnoro.close.CHAT_ID", 0)
        val desk = call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-desk")).getString("token")
        call("joinChat", desk, JSONObject().put("chatId", chatId))
        call("addChatMessage", desk, JSONObject().put("chatId", chatId).put("message", "Welcome on the tour").put("uuid", "desk-1"))
        val chat = AppHost.launchActivity(chatIntent)
        AppHost.settleUntil { "Welcome on the tour" in AppHost.texts(chat.get().window.decorView) }
        chat.pause().stop().destroy()
        opener.pause().stop().destroy()
        val (opener2, chatIntent2) = openFromNotification(app, "chat-100", infoSpace)
        val chat2 = AppHost.launchActivity(chatIntent2)
        // The tests go on from the seeded chat's info space.
        AppHost.settleUntil { "Finisher shirt" in AppHost.texts(chat2.get().window.decorView) }
        return opener2 to chat2
    }
}
