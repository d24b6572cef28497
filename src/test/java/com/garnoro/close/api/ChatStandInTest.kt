package com.garnoro.close.api

import android.os.Looper
import auth.CloseChannelSdk
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.request.AddChatMessageRequestDto
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequestDto
import com.garnoro.close.api.request.GetChatMessagesRequestDto
import com.garnoro.close.api.request.JoinChatRequestDto
import com.garvizo.close.channel.sdk.CloseChannelConfig
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.chat.ChatServer
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Drives the chat service stand-in (stubs/servers) with the chat SDK's own [CloserApiClient] and the
 * socket.io client the SDK's background service opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStandInTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()
    private lateinit var server: ChatServer
    private lateinit var client: CloserApiClient

    @Before
    fun start() {
        server = ChatServer(API_TOKEN).start()
        client = CloserApiClient(CloseChannelConfig(server.apiBaseUrl, API_TOKEN, server.socketBaseUrl))
    }

    @After
    fun stop() = server.stop()

    /** Runs one SDK call and waits on the main looper, where Retrofit hands the answer back. */
    private fun <D> call(block: ((D) -> Unit, (ApiFailure) -> Unit) -> Unit): Result<D> {
        var result: Result<D>? = null
        block({ result = Result.success(it) }, { result = Result.failure(IllegalStateException("${it.failureType} ${it.code}")) })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: Result.failure(IllegalStateException("no answer"))
    }

    private fun signIn(registrationId: String) {
        CloseChannelSdk.token = call { ok, fail ->
            client.addVerifiedUserByRegistrationId(AddVerifiedUserByRegistrationIdRequestDto(registrationId, null), ok, fail)
        }.getOrThrow().token!!
    }

    @Test
    fun sentMessageIsStoredListedAndPushedOnTheSocket() {
        signIn("reg-ana")
        val events = LinkedBlockingQueue<JSONObject>()
        val connected = CountDownLatch(1)
        val socket = IO.socket(server.socketBaseUrl, IO.Options().apply {
            transports = arrayOf("websocket")
            auth = mapOf("token" to CloseChannelSdk.token)
        })
        socket.on(Socket.EVENT_CONNECT) { connected.countDown() }
        socket.on("chat_message") { events.add(it[0] as JSONObject) }
        socket.connect()
        try {
            assertTrue(connected.await(10, TimeUnit.SECONDS))
            val uuid = UUID.randomUUID().toString()
            val sent = call { ok, fail -> client.addChatMessage(AddChatMessageRequestDto(100, "See you at the start", uuid), ok, fail) }
            assertEquals(uuid, sent.getOrThrow().chatMessageDto!!.uuid)

            val listed = call { ok, fail -> client.getChatMessages(GetChatMessagesRequestDto(100), ok, fail) }.getOrThrow()
            assertEquals("See you at the start", listed.chatMessageDtos!!.single { it.uuid == uuid }.body)

            assertEquals(100L, events.poll(10, TimeUnit.SECONDS)!!.getLong("chat_id"))
        } finally {
            socket.close()
        }
    }

    @Test
    fun chatErrorsCarryTheServiceCodeOrTheHttpStatus() {
        signIn("reg-ana")
        val notMember = call { ok, fail -> client.addChatMessage(AddChatMessageRequestDto(999, "x", "u"), ok, fail) }
        assertEquals("API_ERROR 1056", notMember.exceptionOrNull()!!.message)

        CloseChannelSdk.token = "not-a-token"
        val unknownToken = call { ok, fail -> client.getChatMessages(GetChatMessagesRequestDto(100), ok, fail) }
        assertEquals("API_ERROR 1001", unknownToken.exceptionOrNull()!!.message)

        val wrongKey = CloserApiClient(CloseChannelConfig(server.apiBaseUrl, "wrong", null))
        val refused = call { ok, fail -> wrongKey.joinChat(JoinChatRequestDto(100), ok, fail) }
        assertEquals("HTTP_ERROR 401", refused.exceptionOrNull()!!.message)
    }

    private companion object {
        const val API_TOKEN = "local-chat-token"
    }
}
