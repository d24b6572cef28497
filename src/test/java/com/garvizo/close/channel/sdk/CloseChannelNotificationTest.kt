package com.garvizo.close.channel.sdk

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat SDK's push rules: which pushes are chat pushes, and what the tapped notification carries back. */
@RunWith(RobolectricTestRunner::class)
class CloseChannelNotificationTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm").apply { data.forEach { addData(it.first, it.second) } }.build()

    /** Only pushes from origin "close" with a channel are chat pushes; info_space is read case-insensitively. */
    @Test
    fun onlyClosePushesWithAChannelAreChatPushes() {
        assertNull(CloseChannelNotification.from(push("origin" to "event", "channel_id" to "ch-1")))
        assertNull(CloseChannelNotification.from(push("origin" to "close", "channel_id" to "")))

        val chat = CloseChannelNotification.from(
            push("origin" to "close", "channel_id" to "ch-1", "chat_id" to "77", "badge_number" to "3", "info_space" to "TRUE")
        )!!
        assertEquals("ch-1", chat.channelId)
        assertEquals(77L, chat.chatId)
        assertEquals(3, chat.badgeNumber)
        assertTrue(chat.openInInfoView)
    }

    /** The notification's intent carries the chat back (info_space as a Boolean); a push without chat id stays without one. */
    @Test
    fun theTappedIntentCarriesTheChatBack() {
        val context = RuntimeEnvironment.getApplication()
        val chat = CloseChannelNotification.from(
            push("origin" to "close", "channel_id" to "ch-1", "chat_id" to "77", "badge_number" to "3", "info_space" to "true")
        )!!
        val tapped = Intent()
        chat.createNotificationForRemoteMessage(context, tapped)
        val back = CloseChannelNotification.from(tapped)!!
        assertEquals("ch-1", back.channelId)
        assertEquals(77L, back.chatId)
        assertEquals(3, back.badgeNumber)
        assertTrue(back.openInInfoView)

        val noChat = Intent()
        CloseChannelNotification.from(push("origin" to "close", "channel_id" to "ch-2"))!!
            .createNotificationForRemoteMessage(context, noChat)
        val backWithoutChat = CloseChannelNotification.from(noChat)!!
        assertNull(backWithoutChat.chatId)
        assertNull(backWithoutChat.badgeNumber)
        assertEquals(false, backWithoutChat.openInInfoView)
    }
}
