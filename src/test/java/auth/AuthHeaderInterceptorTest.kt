package auth

import app.settings2.AppPreferences
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The bearer every API job sends: the signed-in token first, else the install's unique identifier, else none. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderInterceptorTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun tokenWinsOverTheInstallIdentifierAndNeitherSendsNoHeader() {
        val seen = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen.add(exchange.requestHeaders.getFirst("Authorization"))
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build()
            val call = { client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/x").build()).execute().close() }
            AppPreferences.defaultPreferences.edit().clear().commit()
            AppPreferences.shouldBackupPreferences.edit().clear().commit()
            call()
            AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "dev-1").commit()
            call()
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-1","refresh_token":"ref-1"}""").commit()
            call()
            assertEquals(listOf(null, "Bearer dev-1", "Bearer tok-1"), seen)
        } finally {
            server.stop(0)
        }
    }
}
