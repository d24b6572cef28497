package nu.veldezo.sportid.login

import android.app.Activity
import android.view.View
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The profile's settings (an install with its anonymous device profile) open the SportID sign-in screen; with a wrong
 * password the service refuses with its message and the screen stays, the account's password signs in
 * and closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theProfilesLogInButtonSignsInWithTheAccountsPassword() {
        val stopServers = AppHost.startServers()
        try {
            val main = AppHost.launch().get() as MainActivity
            SportIdHost.openSettingsRow(main, "Log in")
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next?.component?.className)
            val controller = AppHost.launchActivity(next)
            val login = controller.get()
            fun signIn(password: String) {
                login.findViewById<VeldezoInput>(R.id.emailInput).editText.setText("sam.devries@example.org")
                login.findViewById<VeldezoInput>(R.id.passwordInput).editText.setText(password)
                TouchHost.scrollTo(login.window.decorView, "Log in")
                TouchHost.tap(AppHost.clickableWith(login.window.decorView, "Log in"))
                AppHost.settle()
            }
            signIn("wrong-password")
            assertTrue(!login.isFinishing)
            // The service's own message for the refusal shows above the form.
            val texts = AppHost.texts(login.window.decorView)
            assertTrue(texts.toString(), texts.contains("These credentials do not match our records."))
            signIn("harbour-run-2024")
            AppHost.settleUntil { login.isFinishing }
            assertTrue(login.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
            // The account's token is kept: the app is signed in from now on.
            assertTrue(AppPreferences.isLoggedIn())
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
