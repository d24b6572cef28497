package nu.veldezo.event_core.feature.profile.setup

import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J35: the profile setup wizard opens in its own nested graph, whose entry scopes the steps' shared view model. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theProfileSetupOpensInItsGraph() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            host.navController.navigate(R.id.action_global_profileSetupFragment)
            AppHost.settle()
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is ProfileSetupFragment)
            assertEquals(R.id.profileSetup, host.navController.currentDestination!!.parent!!.id)
            assertTrue((shown as ProfileSetupFragment).requireView().isShown)
        } finally {
            stopServers()
        }
    }
}
