package nu.veldezo.sportid

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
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

    /**
     * The way the profile tab offers sign-in to an install with its anonymous device profile: the
     * global profile's settings button, then the settings row [label].
     */
    fun openSettingsRow(main: MainActivity, label: String) {
        TouchHost.tap(main.findViewById<View>(R.id.profile)!!)
        AppHost.settle()
        val settings = main.findViewById<View>(R.id.settingsButton)!!
        TouchHost.scrollTo(settings)
        TouchHost.tap(settings)
        AppHost.settle()
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text?.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(main.window.decorView) ?: error("no settings row $label")
        while (!row.hasOnClickListeners()) row = row.parent as View
        TouchHost.scrollTo(row)
        TouchHost.tap(row)
        AppHost.settle()
    }
}
