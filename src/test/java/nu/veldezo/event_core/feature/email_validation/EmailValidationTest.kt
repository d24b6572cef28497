package nu.veldezo.event_core.feature.email_validation

import android.app.Activity
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdHost
import nu.veldezo.sportid.login.LoginActivity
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
 * A sign-in with an address not yet verified (the stand-in's Mira) leads from the
 * profile's settings to the e-mail validation screen, which shows the address; "resend" has the
 * sign-in service mail a new verification link, and once the account is confirmed, "confirm"
 * checks it with the service and leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theScreenShowsTheAddressAndLeavesOnceTheAccountIsConfirmed() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            val main = AppHost.launch().get() as MainActivity
            SportIdHost.openSettingsRow(main, "Log in")
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next?.component?.className)
            val controller = AppHost.launchActivity(next)
            val login = controller.get()
            login.findViewById<VeldezoInput>(R.id.emailInput).editText.setText("mira.keller@example.org")
            login.findViewById<VeldezoInput>(R.id.passwordInput).editText.setText("lakeside-swim-99")
            TouchHost.scrollTo(login.window.decorView, "Log in")
            TouchHost.tap(AppHost.clickableWith(login.window.decorView, "Log in"))
            AppHost.settleUntil { login.isFinishing }
            assertTrue(login.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
            // Android hands the sign-in screen's result back to the settings that started it.
            shadowOf(main).receiveResult(next, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            controller.pause().stop().destroy()
            AppHost.settle()
            val nav = EventHost.navController(main)
            AppHost.settleUntil { nav.currentDestination!!.id == R.id.emailValidationFragment }
            assertEquals(R.id.emailValidationFragment, nav.currentDestination!!.id)
            val texts = EventHost.allTexts(main)
            assertTrue(texts.toString(), texts.contains("mira.keller@example.org"))
            // The screen says what to do, and both buttons have words and lie on the screen.
            val resend = main.getString(R.string.account_email_validation_resend)
            val confirm = main.getString(R.string.account_email_validation_confirm)
            assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.account_email_validation_description),
                main.getString(R.string.account_email_validation_header), resend, confirm)))
            val screen = main.window.decorView
            val confirmButton = AppHost.clickableWith(screen, confirm)
            val top = IntArray(2).also { confirmButton.getLocationOnScreen(it) }[1]
            assertTrue("${confirmButton.width} $top ${confirmButton.height} ${screen.height}", confirmButton.width > 0 && top + confirmButton.height <= screen.height)
            // Resend: the service mails the address a new verification link.
            TouchHost.scrollTo(screen, resend)
            TouchHost.tap(AppHost.clickableWith(screen, resend))
            AppHost.settleUntil { signIn.sentMails().isNotEmpty() }
            assertEquals(listOf("mira.keller@example.org" to "verification"), signIn.sentMails())
            // Mira follows the link in the mail; confirm then leaves the screen.
            signIn.confirmEmail("mira.keller@example.org")
            TouchHost.scrollTo(screen, confirm)
            TouchHost.tap(AppHost.clickableWith(screen, confirm))
            AppHost.settleUntil { nav.currentDestination!!.id != R.id.emailValidationFragment }
            assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        } finally {
            stopServers()
        }
    }
}
