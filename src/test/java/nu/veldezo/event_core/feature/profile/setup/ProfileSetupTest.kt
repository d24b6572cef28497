package nu.veldezo.event_core.feature.profile.setup

import android.content.Context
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
import org.robolectric.RuntimeEnvironment

/**
 * Job J35: the profile setup wizard opens in its own nested graph, whose entry scopes the steps'
 * shared view model; for the signed-in user (the stand-in's seeded Sam, whose event profile is
 * linked to participant 10105) it leaves out the start-number step and builds its first steps.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theProfileSetupOpensInItsGraph() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101) as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            host.navController.navigate(R.id.action_global_profileSetupFragment)
            AppHost.settle()
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is ProfileSetupFragment)
            assertEquals(R.id.profileSetup, host.navController.currentDestination!!.parent!!.id)
            assertTrue((shown as ProfileSetupFragment).requireView().isShown)
            val steps = shown.childFragmentManager.fragments
            assertTrue("$steps", steps.any { it is ProfileSetupRoleFragment } && steps.none { it is ProfileSetupStartNumberFragment })
            assertTrue("$steps", steps.any { it is ProfileSetupNotificationsFragment })
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
