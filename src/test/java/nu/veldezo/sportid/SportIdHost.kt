package nu.veldezo.sportid

import android.content.ContentProvider
import android.content.pm.PackageManager
import nu.veldezo.eventapp.AppHost
import org.robolectric.Robolectric
import stubs.servers.sportid.SignInServer
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment

/** What the SportID screens' tests need beside AppHost. */
internal object SportIdHost {

    /**
     * What Android does at process start and Robolectric leaves out: creates the manifest's content
     * providers (androidx.startup's InitializationProvider runs WorldInitializer, the country data
     * the sign-in and registration forms list).
     */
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

    @Suppress("UNCHECKED_CAST")
    fun installManifestProviders() {
        val context = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach { info ->
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}
