package auth

import app.data.network.EnvelopedAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.servers.sportid.SignInServer
import java.lang.reflect.Type
import java.util.Date

/**
 * Drives the sign-in service stand-in (stubs/servers) with the app's own [AuthApi], its models
 * and its envelope adapter, the base URL read from the system property the app reads.
 */
@RunWith(RobolectricTestRunner::class)
class SignInStandInTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    companion object {
        private lateinit var server: SignInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SignInServer().start().applyToSystemProperties()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * UserToken's generated adapter does not compile in this build yet; this one reads the same
     * keys ("api_token", "user") through the app's AuthToken and User adapters.
     */
    private object UserTokenAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (type != UserToken::class.java || annotations.isNotEmpty()) return null
            val tokenAdapter = moshi.adapter(AuthToken::class.java).nullSafe()
            val userAdapter = moshi.adapter(User::class.java)
            return object : JsonAdapter<UserToken>() {
                override fun fromJson(reader: JsonReader): UserToken {
                    var token: AuthToken? = null
                    var user: User? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "api_token" -> token = tokenAdapter.fromJson(reader)
                            "user" -> user = userAdapter.fromJson(reader)
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    return UserToken(token, user!!)
                }

                override fun toJson(writer: JsonWriter, value: UserToken?) = throw UnsupportedOperationException()
            }
        }
    }

    // As app/dispatch2 kind 17 sets up the "sport_id" Moshi, with a standard Date adapter.
    private val moshi = Moshi.Builder()
        .add(EnvelopedAdapterFactory)
        .add(UserTokenAdapterFactory)
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(CountryAdapter())
        .build()

    private val baseUrl = System.getProperty("eventapp.sportid.baseUrl", "https://api.service.example/")

    private fun api(bearer: String? = null): AuthApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("Accept", "application/json")
            if (bearer != null) request.header("Authorization", "Bearer $bearer")
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(AuthApi::class.java)

    private fun error(e: HttpException): NetworkError = moshi.adapter(NetworkError::class.java).fromJson(e.response()!!.errorBody()!!.string())!!

    private fun refused(block: suspend () -> Unit): HttpException {
        try {
            runBlocking { block() }
        } catch (e: HttpException) {
            return e
        }
        fail("expected the call to be refused")
        throw AssertionError()
    }

    @Test
    fun registerThenSignInAndAWrongPasswordIsRefused() = runBlocking {
        val registered = api().register(mapOf(
            "email" to "noor.bakker@example.org", "password" to "finish-line-42", "date_of_birth" to "1992-03-08",
            "gender" to "female", "country" to "nl", "first_name" to "Noor", "last_name" to "Bakker", "app" to "example_event",
        ))
        assertNotNull(registered.authToken)
        assertEquals("Noor", registered.user.first_name)

        val signedIn = api().login(mapOf("email" to "noor.bakker@example.org", "password" to "finish-line-42"))
        assertEquals(registered.user.id, signedIn.user.id)
        assertEquals("noor.bakker@example.org", signedIn.user.email)
        assertNotEquals(registered.authToken!!.token, signedIn.authToken!!.token)

        val wrong = refused { api().login(mapOf("email" to "noor.bakker@example.org", "password" to "finish-line-43")) }
        assertEquals(422, wrong.code())
        val networkError = error(wrong)
        assertEquals(422, networkError.status)
        assertTrue(networkError.errors!!.getValue("email").isNotEmpty())

        val taken = refused { api().register(mapOf("email" to "noor.bakker@example.org", "password" to "another-pass-1",
            "first_name" to "N", "last_name" to "B")) }
        assertEquals(listOf("The email has already been taken."), error(taken).errors!!["email"])

        // The seeded second account has not verified its e-mail: 403, the app's "not verified" screen.
        assertEquals(403, refused { api().login(mapOf("email" to "mira.keller@example.org", "password" to "lakeside-swim-99")) }.code())
    }

    @Test
    fun aTokenIsRefreshedAndTheOldPairRetired() = runBlocking {
        val signedIn = api().login(mapOf("email" to "sam.devries@example.org", "password" to "harbour-run-2024"))
        val old = signedIn.authToken!!

        val refreshed = api(old.token).refreshToken(mapOf("token" to old.token, "refresh_token" to old.refreshToken)).execute()
        assertEquals(200, refreshed.code())
        val renewed = refreshed.body()!!.authToken!!
        assertNotEquals(old.token, renewed.token)
        assertNotEquals(old.refreshToken, renewed.refreshToken)

        // The old pair is spent; the new token is accepted by an authenticated call.
        assertEquals(422, api().refreshToken(mapOf("token" to old.token, "refresh_token" to old.refreshToken)).execute().code())
        assertEquals(401, api(old.token).updateProfile(mapOf("first_name" to "Sam")).code())
        val updated = api(renewed.token).updateProfile(mapOf("first_name" to "Samuel"))
        assertEquals(200, updated.code())
        assertEquals("Samuel", updated.body()!!.first_name)

        // Logged out: the pair no longer refreshes.
        api(renewed.token).logout(mapOf("token" to renewed.token, "refresh_token" to renewed.refreshToken))
        assertEquals(422, api().refreshToken(mapOf("token" to renewed.token, "refresh_token" to renewed.refreshToken)).execute().code())
    }
}
