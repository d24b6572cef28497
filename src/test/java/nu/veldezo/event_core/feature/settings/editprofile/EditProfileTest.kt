package nu.veldezo.event_core.feature.settings.editprofile

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J38: settings lead to edit profile, opened in the nested graph its screens share their view model in. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun settingsOpenEditProfile() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            host.navController.navigate(R.id.action_profile_to_settingsFragment)
            AppHost.settle()
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SettingsFragment)
            host.navController.navigate(R.id.action_settingsFragment_to_settingsEditProfileFragment)
            AppHost.settle()
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is SettingsEditProfileFragment)
            assertEquals(R.id.edit_profile_graph, host.navController.currentDestination!!.parent!!.id)
            assertTrue(shown!!.requireView().isShown)
            // The password page refuses a short new password with the change-password rule's own message.
            host.navController.navigate(R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment)
            AppHost.settle()
            val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            page.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("harbour-run-2024")
            page.findViewById<VeldezoInput>(R.id.newPassword).editText.setText("run")
            page.findViewById<View>(R.id.saveButton).performClick()
            AppHost.settle()
            val texts = AppHost.texts(page)
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.change_password_new_error_min_6_chars)))
        } finally {
            stopServers()
        }
    }
}
