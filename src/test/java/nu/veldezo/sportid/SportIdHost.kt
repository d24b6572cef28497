package nu.veldezo.sportid

import nu.veldezo.eventapp.AppHost
import stubs.servers.sportid.SignInServer
import java.net.HttpURLConnection
import java.net.URL

/** What the SportID screens' tests need beside AppHost. */
internal object SportIdHost {

    /**
     * AppHost's stand-ins, with a sign-in stand-in of this test's own in front (the app reads its
     * address when it first calls the service), so the test can ask what it received.
     */
    fun startServers(): Pair<SignInServer, () -> Unit> {
        val stopOthers = AppHost.startServers()
        val signIn = SignInServer().start().applyToSystemProperties()
        return signIn to { signIn.stop(); stopOthers() }
    }

    /** Whether the stand-in signs in [email] with [password] (HTTP 200 on v2/auth/login). */
    fun signsIn(server: SignInServer, email: String, password: String): Boolean {
        val connection = URL(server.baseUrl + "v2/auth/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        return connection.responseCode == 200
    }
}
