package com.garnoro.close.application

import android.content.Intent
import com.garnoro.close.ui.chat.ChatSteps
import nu.veldezo.eventapp.AppHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat screen starts the SDK's background services (CloseBaseFragment); the background
 * service connects its socket to the chat stand-in with the user's token, and a message the race desk
 * writes in the open chat is pushed on it (`chat_message`), which marks the open chat, and the open
 * chat shows the message.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theBackgroundServiceHearsANewMessageInTheOpenChat() {
        val stopServers = AppHost.startServers()
        try {
            val (opener, chat) = ChatSteps.openSeededChat()
            val app = RuntimeEnvironment.getApplication()
            // The chat screen starts the services at once while the process is resumed, else 300 ms later.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            val intent = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == BackgroundService::class.java.name }
            val service = Robolectric.buildService(BackgroundService::class.java, intent).create().startCommand(0, 1)
            AppHost.settleUntil { service.get().socketService.connectionState.value == true }
            assertEquals(true, service.get().socketService.connectionState.value)
            assertEquals(false, service.get().socketService.chatOpen)
            val desk = ChatSteps.call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-desk")).getString("token")
            ChatSteps.call("addChatMessage", desk, JSONObject().put("chatId", 100).put("message", "Gates open in 10 minutes").put("uuid", "desk-2"))
            AppHost.settleUntil { service.get().socketService.chatOpen && "Gates open in 10 minutes" in AppHost.texts(chat.get().window.decorView) }
            assertTrue(service.get().socketService.chatOpen)
            val texts = AppHost.texts(chat.get().window.decorView)
            assertTrue(texts.toString(), "Gates open in 10 minutes" in texts)
            // The service's socket is closed before the stand-in stops.
            service.destroy()
            AppHost.settle()
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
