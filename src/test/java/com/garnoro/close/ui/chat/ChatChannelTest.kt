package com.garnoro.close.ui.chat

import android.content.Intent
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import org.json.JSONObject
import org.junit.After
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J51: a channel comes to exist as the app adds it (the user registered, then a close code added:
 * CloseChannelCallback), and a channel notification opens it from MainActivity in ChatActivity, which
 * shows the show and the messages of the chat stand-in; the home space that comes with them stores the
 * user's other (seeded) chat, which opens with its seeded messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatChannelTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** One operation on the chat stand-in as another client would send it; its answer's data. */
    private fun call(method: String, token: String?, data: JSONObject): JSONObject {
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

    @Test
    fun aChannelNotificationOpensTheAddedChannel() {
        val stopServers = AppHost.startServers()
        try {
            ChatSteps.resetSdk()
            val launched = AppHost.launch()
            val app = launched.get().application
            val controller = CloseChannelController.getInstance(app)
            controller.registerUser("reg-ana", "Ana", {})
            AppHost.settle()
            var added: Any? = null
            controller.addChannel("RIDE2026", { added = it }, { added = it })
            AppHost.settle()
            val channel = added as Channel
            assertEquals("Cycling tour chat", channel.name)

            // The notification is tapped later: the first screen is gone (one MainActivity at a time).
            launched.pause().stop().destroy()
            val notification = Intent(app, MainActivity::class.java).putExtra("origin", "close").putExtra("channel_id", channel.id)
            val opener = AppHost.launchActivity(notification)
            val chatIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name }
            // The race desk (another client of the chat service) joins the new chat and writes in it.
            val chatId = chatIntent.getLongExtra("com.garnoro.close.CHAT_ID", 0)
            val desk = call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-desk")).getString("token")
            call("joinChat", desk, JSONObject().put("chatId", chatId))
            call("addChatMessage", desk, JSONObject().put("chatId", chatId).put("message", "Bib pick-up opens at 9").put("uuid", "desk-1"))
            val chat = AppHost.launchActivity(chatIntent)
            AppHost.settle()
            val texts = AppHost.texts(chat.get().window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Cycling tour chat", "Bib pick-up opens at 9")))
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()

            // The messages came with the user's home space: her other chat (chat-100, seeded) is stored and opens too.
            val opener2 = AppHost.launchActivity(Intent(notification).putExtra("channel_id", "chat-100"))
            val chat2 = AppHost.launchActivity(generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name })
            AppHost.settle()
            val texts2 = AppHost.texts(chat2.get().window.decorView)
            assertTrue(texts2.toString(), texts2.containsAll(listOf("Marathon runners' chat", "Welcome to the runners' chat: the start is at 08:00.")))
            chat2.pause().stop().destroy()
            opener2.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
