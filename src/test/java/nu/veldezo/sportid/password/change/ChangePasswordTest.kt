package nu.veldezo.sportid.password.change

import android.app.Activity
import android.content.Intent
import android.view.View
import app.registration.ParcelableIds
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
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
 * A signed-in account changes its password on the SportID change-password screen; the
 * service refuses a wrong current password with its message, and then signs it in with the new
 * password only.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theNewPasswordReplacesTheOldOne() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            // Sam's seeded session, as the app stores it after signing in.
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            AppHost.launch()
            val context = RuntimeEnvironment.getApplication()
            // No screen of the app starts this one (none did in the first commit), so it is started as a caller would.
            val intent = Intent(context, ChangePasswordActivity::class.java)
                .putExtra("extra_customization", ParcelableIds(null, null))
            val controller = AppHost.launchActivity(intent)
            val activity = controller.get()
            // A too short new password is refused on the screen with the change-password rule's own message.
            activity.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("harbour-run-2024")
            activity.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("run")
            TouchHost.scrollTo(activity.window.decorView, "Save")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Save"))
            AppHost.settle()
            assertTrue(AppHost.texts(activity.window.decorView).contains(context.getString(R.string.change_password_new_error_min_6_chars)))
            // A wrong current password is refused by the service, whose message the screen shows.
            activity.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("harbour-run-2023")
            activity.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("harbour-run-2025")
            TouchHost.scrollTo(activity.window.decorView, "Save")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Save"))
            val refused = "The old password is incorrect."
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).contains(refused) }
            assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.texts(activity.window.decorView).contains(refused))
            assertTrue(!activity.isFinishing)
            activity.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("harbour-run-2024")
            activity.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("harbour-run-2025")
            TouchHost.scrollTo(activity.window.decorView, "Save")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Save"))
            AppHost.settleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(SportIdHost.signsIn(signIn, "sam.devries@example.org", "harbour-run-2025"))
            assertTrue(!SportIdHost.signsIn(signIn, "sam.devries@example.org", "harbour-run-2024"))
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
