package nu.veldezo.event_core.feature.main

import app.settings2.AppPreferences
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * J03: on a fresh install the main shell hands "not returning" (no stored profile) to its login
 * routine (StartupViewModel.onSignedIn via MainActivityHandler kind 12), which keeps an install
 * identifier and leaves the install anonymous.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aFreshInstallSignsInAnonymouslyThroughTheLoginRoutine() {
        val stopServers = AppHost.startServers()
        try {
            assertNull(AppPreferences.shouldBackupPreferences.getString("unique_identifier", null))
            val controller = AppHost.launch()
            val activity = controller.get() as MainActivity
            val identifier = AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
            assertNotNull("the login routine keeps an install identifier", identifier)
            assertNull("a fresh install stays anonymous", activity.mainViewModel.profile.value)
            assertEquals(true, AppPreferences.defaultPreferences.getBoolean("signed_in", false))
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
