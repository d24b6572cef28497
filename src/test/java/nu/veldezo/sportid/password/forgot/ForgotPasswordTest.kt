package nu.veldezo.sportid.password.forgot

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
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
import nu.veldezo.sportid.successmodal.SuccessModalActivity

/**
 * The sign-in screen's forgot-password button (reached from the profile's settings) opens
 * the forgot-password screen, which asks the sign-in service to mail a reset link to the address
 * typed in, then shows the success modal in its place; an address the service does not know gets
 * the service's message.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theResetMailIsRequestedForTheAddress() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            val main = AppHost.launch().get() as MainActivity
            val context = RuntimeEnvironment.getApplication()
            SportIdHost.openSettingsRow(main, "Log in")
            val loginIntent = shadowOf(context).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, loginIntent?.component?.className)
            val loginController = AppHost.launchActivity(loginIntent)
            TouchHost.scrollTo(loginController.get().window.decorView, "Forgot password?")
            TouchHost.tap(AppHost.clickableWith(loginController.get().window.decorView, "Forgot password?"))
            AppHost.settle()
            val intent = shadowOf(context).nextStartedActivity
            assertEquals(ForgotPasswordActivity::class.java.name, intent?.component?.className)
            val controller = AppHost.launchActivity(intent)
            val activity = controller.get()
            fun reset(email: String) {
                activity.findViewById<VeldezoInput>(R.id.tvProvidedEmail).editText.setText(email)
                TouchHost.scrollTo(activity.window.decorView, "Reset password")
                TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Reset password"))
            }
            reset("nobody@example.org")
            val message = "We can't find a user with that email address."
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).contains(message) }
            assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.texts(activity.window.decorView).contains(message))
            assertTrue(signIn.sentMails().isEmpty() && !activity.isFinishing)
            reset("sam.devries@example.org")
            AppHost.settleUntil { signIn.sentMails().isNotEmpty() && activity.isFinishing }
            assertEquals(listOf("sam.devries@example.org" to "password_reset"), signIn.sentMails())
            assertTrue(activity.isFinishing)
            // The success modal it opens instead tells the user to check the mail.
            val modal = shadowOf(context).nextStartedActivity
            assertEquals(SuccessModalActivity::class.java.name, modal?.component?.className)
            val modalController = AppHost.launchActivity(modal)
            val texts = AppHost.texts(modalController.get().window.decorView)
            assertTrue(texts.toString(), texts.contains(context.getString(R.string.forgot_password_confirmation_title)))
            modalController.pause().stop().destroy()
            controller.pause().stop().destroy()
            loginController.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
