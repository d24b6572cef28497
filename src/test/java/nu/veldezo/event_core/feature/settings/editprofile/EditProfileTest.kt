package nu.veldezo.event_core.feature.settings.editprofile

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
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
import org.robolectric.shadows.ShadowDialog

/**
 * The signed-in user (the stand-in's seeded Sam) opens edit profile from the profile's
 * settings; the list shows his profile, and its pages start filled, refuse a malformed address, an
 * empty first name and a short password with their messages, offer the genders by name, and close
 * once a change is saved; the password page refuses a wrong current password.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun settingsOpenEditProfile() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launch().get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            fun shown() = host.childFragmentManager.primaryNavigationFragment!!
            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            AppHost.settleUntil { host.requireView().findViewById<View>(R.id.settingsButton)?.isShown == true }
            host.requireView().findViewById<View>(R.id.settingsButton).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            AppHost.settleUntil { shown() is SettingsFragment && activity.getString(R.string.settings_edit_profile) in AppHost.texts(shown().requireView()) }
            assertTrue("${shown()}", shown() is SettingsFragment)
            tap(shown().requireView(), activity.getString(R.string.settings_edit_profile))
            AppHost.settleUntil { shown() is SettingsEditProfileFragment && "sam.devries@example.org" in AppHost.texts(shown().requireView()) }
            val list = shown()
            assertTrue("$list", list is SettingsEditProfileFragment)
            assertEquals(R.id.edit_profile_graph, host.navController.currentDestination!!.parent!!.id)
            val listTexts = AppHost.texts(list.requireView())
            assertTrue(listTexts.toString(), listTexts.containsAll(listOf("Email", "sam.devries@example.org", "Gender", "Male", "Nationality", "Netherlands")))

            // The e-mail page starts with the address, refuses a malformed one, and closes once a good one is saved.
            tap(list.requireView(), activity.getString(R.string.settings_edit_profile_email))
            AppHost.settle()
            var page = shown().requireView()
            // The page names its field and shows its Save button and back arrow where they can be tapped.
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("Email", "Save")))
            assertTrue(AppHost.clickableWith(page, "Save").width > 0 && TouchHost.withWords(page, "Back")!!.width > 0)
            val email = page.findViewById<VeldezoInput>(R.id.email).editText
            assertEquals("sam.devries@example.org", email.text.toString())
            email.setText("sam.devries@")
            tap(page, "Save")
            AppHost.settle()
            var texts = AppHost.texts(page)
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.register_email_error_invalid)))
            email.setText("sam@example.org")
            tap(page, "Save")
            AppHost.settleUntil { shown() is SettingsEditProfileFragment && "sam@example.org" in AppHost.texts(shown().requireView()) }
            assertTrue("${shown()}", shown() is SettingsEditProfileFragment)
            assertTrue(AppHost.texts(shown().requireView()).toString(), "sam@example.org" in AppHost.texts(shown().requireView()))

            // The name page, opened after that save, stays open, starts with the names and refuses an empty first name.
            tap(shown().requireView(), activity.getString(R.string.settings_edit_profile_name))
            AppHost.settle()
            page = shown().requireView()
            val firstName = page.findViewById<VeldezoInput>(R.id.firstNameInput).editText
            assertEquals("Sam", firstName.text.toString())
            assertEquals("de Vries", page.findViewById<VeldezoInput>(R.id.lastNameInput).editText.text.toString())
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("First name", "Last name", "Save")))
            firstName.setText("")
            tap(page, "Save")
            AppHost.settle()
            texts = AppHost.texts(page)
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.register_first_name_error_required)))
            assertTrue(page.isAttachedToWindow)
            TouchHost.tap(page, "Back")
            AppHost.settle()

            // The gender page offers the genders by their names.
            tap(shown().requireView(), activity.getString(R.string.settings_edit_profile_gender))
            AppHost.settle()
            page = shown().requireView()
            val gender = page.findViewById<VeldezoInput>(R.id.gender).editText
            TouchHost.tap(gender)
            AppHost.settle()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            val options = dialog.listView
            val names = (0 until options.adapter.count).map { options.adapter.getItem(it).toString() }
            assertEquals(listOf("Male", "Female"), names)
            TouchHost.tap(options.getChildAt(1))
            // A list takes a tap as a click once the press has shown (a moment later).
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            AppHost.settle()
            assertEquals("Female", gender.text.toString())
            TouchHost.tap(page, "Back")
            AppHost.settle()

            // The password page refuses a short new password with the change-password rule's own
            // message, and a wrong current password (the page stays, and the password is not changed);
            // it closes once the right one is given, and he signs in with the new password.
            tap(shown().requireView(), activity.getString(R.string.settings_edit_profile_password))
            AppHost.settle()
            page = shown().requireView()
            // Both fields are named and laid out across the page (its root once put them side by side, 0 px wide).
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("Current password", "New password", "Save")))
            assertTrue(page.findViewById<View>(R.id.currentPassword).width > page.width / 2)
            page.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("harbour-run-2023")
            page.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("harbour-run-2025")
            tap(page, "Save")
            AppHost.settleUntil { activity.getString(R.string.error_unknown) in AppHost.texts(activity.window.decorView) }
            assertTrue(AppHost.texts(activity.window.decorView).toString(), activity.getString(R.string.error_unknown) in AppHost.texts(activity.window.decorView))
            assertTrue(page.isAttachedToWindow)
            assertFalse(SportIdHost.signsIn(signIn, "sam.devries@example.org", "harbour-run-2025"))
            // The message lies over the page's foot (Save) for a few seconds: the user waits until it has gone.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
            AppHost.settle()
            page.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("harbour-run-2024")
            page.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("run")
            tap(page, "Save")
            AppHost.settle()
            texts = AppHost.texts(page)
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.change_password_new_error_min_6_chars)))
            page.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("harbour-run-2025")
            tap(page, "Save")
            AppHost.settleUntil { shown() is SettingsEditProfileFragment }
            assertTrue("${shown()}", shown() is SettingsEditProfileFragment)
            assertTrue(SportIdHost.signsIn(signIn, "sam.devries@example.org", "harbour-run-2025"))
        } finally {
            stopServers()
        }
    }

    /** A finger on what shows [text] under [root], scrolled into view first. */
    private fun tap(root: View, text: String) {
        TouchHost.scrollTo(root, text)
        TouchHost.tap(root, text)
    }
}
