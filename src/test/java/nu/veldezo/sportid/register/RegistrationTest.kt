package nu.veldezo.sportid.register

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog

/**
 * The profile's settings (an install with its anonymous device profile) open the SportID registration; the
 * form without a date of birth is refused with that field's message, and one with an address already taken with
 * the service's message; the filled-in form creates the account at the sign-in service, which then signs it in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFilledInFormCreatesTheAccount() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            val main = AppHost.launch().get() as MainActivity
            SportIdHost.openSettingsRow(main, "Create account")
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(RegisterActivity::class.java.name, next?.component?.className)
            val controller = AppHost.launchActivity(next)
            val activity = controller.get() as FragmentActivity
            fun type(id: Int, text: String) = activity.findViewById<VeldezoInput>(id).editText.setText(text)
            type(R.id.firstNameInput, "Lena")
            type(R.id.lastNameInput, "Brandt")
            type(R.id.emailInput, "sam.devries@example.org")
            type(R.id.passwordInput, "canal-ride-77")
            activity.findViewById<View>(R.id.termsCheckBox).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            // Without a date of birth the form is refused with the field's message.
            TouchHost.scrollTo(activity.window.decorView, "Create account")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Create account"))
            AppHost.settle()
            val required = activity.getString(R.string.register_date_of_birth_error_required)
            assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.texts(activity.window.decorView).contains(required))
            // The date of birth is picked in the field's calendar.
            activity.findViewById<VeldezoInput>(R.id.dateOfBirth).editText.let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            AppHost.settle()
            val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(1991, 2, 14)
            TouchHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
            AppHost.settle()
            // An address that already has an account is refused with the service's message.
            activity.findViewById<View>(R.id.submitButton).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            AppHost.settleUntil { "The email has already been taken." in AppHost.texts(activity.window.decorView) }
            assertTrue(AppHost.texts(activity.window.decorView).toString(), "The email has already been taken." in AppHost.texts(activity.window.decorView))
            assertFalse(activity.isFinishing)
            type(R.id.emailInput, "lena.brandt@example.org")
            assertFalse(SportIdHost.signsIn(signIn, "lena.brandt@example.org", "canal-ride-77"))
            TouchHost.scrollTo(activity.window.decorView, "Create account")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Create account"))
            AppHost.settleUntil { SportIdHost.signsIn(signIn, "lena.brandt@example.org", "canal-ride-77") }
            assertTrue(SportIdHost.signsIn(signIn, "lena.brandt@example.org", "canal-ride-77"))
            // The screen hands the new, signed-in account back to the profile or settings that opened it.
            AppHost.settleUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
