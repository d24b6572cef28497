package com.garnoro.close.api

import app.api2.ApiErrorCode
import app.api2.ClientErrorCode
import app.failure.ApiCallError
import app.failure.ApiErrorFailure
import app.failure.OfflineFailure
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.base.ResponseContext
import com.garnoro.close.api.converter.ChatMessageConverter
import com.garnoro.close.api.converter.FailureConverter
import com.garnoro.close.api.dto.ChatMessageDto
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The chat SDK's error rules every chat job rests on: how CloserApiCallback sorts an answer into
 * success or a failure type, how FailureConverter turns a failure into what the screens see, and
 * how a failure is logged without the user's token; and the order the info space shows its
 * pinned messages in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatApiRulesTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    class Data : BaseApiResponseDto()
    class Answer(context: ResponseContext, data: Data?) : BaseApiResponse<Data>(context, data)

    /** A call that carries only its request (what ApiFailure logs). */
    private class SentCall(private val body: String = "{}") : Call<Answer> {
        override fun request() = Request.Builder().url("https://chat.example/api")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        override fun clone(): Call<Answer> = this
        override fun execute(): Response<Answer> = throw UnsupportedOperationException()
        override fun enqueue(callback: Callback<Answer>) = throw UnsupportedOperationException()
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun timeout() = Timeout.NONE
    }

    private val successes = mutableListOf<Data>()
    private val failures = mutableListOf<ApiFailure>()
    private val callback = CloserApiCallback<Answer, Data>({ successes += it }, { failures += it })

    /** An HTTP 200 whose body says the business call failed is an API_ERROR with the server's code and message. */
    @Test
    fun aSuccessfulHttpAnswerWithAFailedBusinessCodeIsAnApiError() {
        val code = ApiErrorType.CHAT_DOES_NOT_EXIST_ERROR.code
        callback.onResponse(SentCall(), Response.success(Answer(ResponseContext(code, "no such chat", 1L), Data())))

        assertTrue(successes.isEmpty())
        val failure = failures.single()
        assertEquals(ApiFailureType.API_ERROR, failure.failureType)
        assertEquals(code, failure.code)
        assertEquals("no such chat", failure.message)
    }

    /** Code 1000 (success) without data never reaches the success callback: it is an EMPTY_RESPONSE. */
    @Test
    fun aSuccessCodeWithoutDataIsAnEmptyResponse() {
        callback.onResponse(SentCall(), Response.success(Answer(ResponseContext(1000L, "ok", 1L), null)))

        assertTrue(successes.isEmpty())
        assertEquals(ApiFailureType.EMPTY_RESPONSE, failures.single().failureType)
    }

    /** A non-2xx status is an HTTP_ERROR carrying the HTTP code (in place of a business code). */
    @Test
    fun aRefusedHttpStatusIsAnHttpErrorWithItsCode() {
        callback.onResponse(SentCall(), Response.error(401, "{}".toResponseBody("application/json".toMediaType())))

        val failure = failures.single()
        assertEquals(ApiFailureType.HTTP_ERROR, failure.failureType)
        assertEquals(401L, failure.code)
        assertTrue(successes.isEmpty())
    }

    /** Malformed JSON is a DESERIALIZATION_FAILURE although JsonEncodingException is an IOException; a plain IOException means offline. */
    @Test
    fun malformedJsonIsADeserialisationFailureAndOtherIoErrorsMeanOffline() {
        callback.onFailure(SentCall(), JsonEncodingException("Unterminated object"))
        callback.onFailure(SentCall(), IOException("Unable to resolve host"))

        assertEquals(listOf(ApiFailureType.DESERIALIZATION_FAILURE, ApiFailureType.INTERNET_OFFLINE), failures.map { it.failureType })
        val converted = failures.map { FailureConverter.convertApiFailureToFailure(it) }
        assertEquals(ClientErrorCode.DESERIALIZATION_ERROR, (converted[0] as ApiCallError).code)
        assertTrue(converted[1] is OfflineFailure)
    }

    /** Only 401 and 403 are told apart among HTTP statuses: 403 is an invalid access code, anything else unknown. */
    @Test
    fun onlyStatuses401And403AreToldApart() {
        fun http(status: Long) =
            (FailureConverter.convertApiFailureToFailure(ApiFailure(ApiFailureType.HTTP_ERROR, status, "x")) as ApiCallError).code

        assertEquals(ClientErrorCode.USER_NOT_VALID, http(401L))
        assertEquals(ClientErrorCode.ACCESS_CODE_NOT_VALID, http(403L))
        assertEquals(ClientErrorCode.UNKNOWN_OTHER_ERROR, http(404L))
    }

    /** A business code is looked up by value; one the app does not know is an unknown API error, not a crash. */
    @Test
    fun businessCodesAreLookedUpByValueAndUnknownOnesFallBack() {
        fun api(code: Long) =
            (FailureConverter.convertApiFailureToFailure(ApiFailure(ApiFailureType.API_ERROR, code, "x")) as ApiErrorFailure).errorCode

        assertEquals(ApiErrorCode.USER_WAS_REMOVED_FROM_CHAT_ERROR, api(ApiErrorType.USER_WAS_REMOVED_FROM_CHAT_ERROR.code))
        assertEquals(ApiErrorCode.UNKNOWN_API_ERROR, api(987_654L))
    }

    /** A logged failure shows only the first four characters of the token and the last sixteen of the public key. */
    @Test
    fun aLoggedFailureHidesTheTokenAndPublicKey() {
        val key = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE9f3k2LmQpRsTuVwXyZ01"
        val body = """{"token" : "a1b2c3d4e5f6", "pub_key":"$key", "chat_id":7}"""
        val text = ApiFailure(ApiFailureType.HTTP_ERROR, 500L, "boom", SentCall(body)).toString()

        assertTrue(text, text.contains("\"token\":\"a1b2...hidden\""))
        assertTrue(text, text.contains("\"pub_key\":\"hidden...${key.takeLast(16)}\""))
        assertFalse(text, text.contains("a1b2c3d4e5f6") || text.contains(key))
        assertTrue(text, text.contains("\"chat_id\":7"))
    }

    private fun pinned(uuid: String, sticky: Boolean, order: Long?, width: Int = 1) = ChatMessageConverter.convertDtoToModel(
        ChatMessageDto(
            9L, sticky, 1L, 2L, Date(1_700_000_000_000L), "TEXT", uuid, null, null, false, width, 1,
            ChatMessageDto.ChatMessageOriginEnumDto.SHOW, uuid, null, null, order, null, null, null, null, null, emptyList()
        )
    )

    /**
     * Pinned (sticky) messages sort by the server's info-space order, a missing order first (0), ties by
     * attachment count; a message that is not pinned ignores the server's order and sorts by its arrival.
     */
    @Test
    fun pinnedMessagesFollowTheServersOrder() {
        val messages = listOf(pinned("c", true, 2L), pinned("b2", true, 1L, width = 5), pinned("a", true, null), pinned("b1", true, 1L, width = 2))
        assertEquals(listOf("a", "b1", "b2", "c"), messages.sorted().map { it.uuid })

        val loose = pinned("late", false, 1L)
        assertTrue(loose.sortOrder > 1_000_000L)
        assertEquals(listOf("a", "b1", "b2", "c", "late"), (messages + loose).sorted().map { it.uuid })
    }
}
