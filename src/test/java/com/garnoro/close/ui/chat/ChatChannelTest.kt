package com.garnoro.close.ui.chat

import android.content.Intent
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J51: a channel comes to exist as the app adds it (the user registered, then the event's close code
 * added: CloseChannelCallback), and a channel notification opens it from MainActivity in ChatActivity,
 * which shows the channel's show from the chat stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatChannelTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aChannelNotificationOpensTheAddedChannel() {
        val stopServers = AppHost.startServers()
        try {
            val launched = AppHost.launch()
            val app = launched.get().application
            val controller = CloseChannelController.getInstance(app)
            controller.registerUser("install-test", "Runner", {})
            AppHost.settle()
            var added: Any? = null
            controller.addChannel("RUN2026", { added = it }, { added = it })
            AppHost.settle()
            val channel = added as Channel
            assertEquals("Marathon runners' chat", channel.name)

            // The notification is tapped later: the first screen is gone (one MainActivity at a time).
            launched.pause().stop().destroy()
            val notification = Intent(app, MainActivity::class.java).putExtra("origin", "close").putExtra("channel_id", channel.id)
            val opener = AppHost.launchActivity(notification)
            val chatIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name }
            val chat = AppHost.launchActivity(chatIntent)
            val texts = AppHost.texts(chat.get().window.decorView)
            assertTrue(texts.toString(), "Marathon runners' chat" in texts)
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
