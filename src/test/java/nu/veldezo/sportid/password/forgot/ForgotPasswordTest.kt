package nu.veldezo.sportid.password.forgot

import android.content.Intent
import android.view.View
import app.registration.ParcelableIds
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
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
import nu.veldezo.sportid.successmodal.SuccessModalActivity

/**
 * Job J43: the forgot-password screen (opened from the sign-in screen with its customization) asks
 * the sign-in service to mail a reset link to the address typed in, then shows the success modal
 * in its place.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theResetMailIsRequestedForTheAddress() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            AppHost.launch()
            val context = RuntimeEnvironment.getApplication()
            // As the sign-in screen starts it (login.LoginResultHandler kind 0).
            val intent = Intent(context, ForgotPasswordActivity::class.java)
                .putExtra("extra_customization", ParcelableIds(null, null))
            val controller = AppHost.launchActivity(intent)
            val activity = controller.get()
            activity.findViewById<VeldezoInput>(R.id.tvProvidedEmail).editText.setText("sam.devries@example.org")
            activity.findViewById<View>(R.id.btnResetPasswordOperation).performClick()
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
        } finally {
            stopServers()
        }
    }
}
