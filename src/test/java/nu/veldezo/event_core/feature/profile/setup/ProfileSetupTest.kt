package nu.veldezo.event_core.feature.profile.setup

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job J35: the profile setup wizard, the onboarding's second part, opens in its own nested graph, whose entry
 * scopes the steps' shared view model.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theProfileSetupOpensInItsGraph() {
        val stopServers = AppHost.startServers()
        try {
            // An install not yet onboarded, back on the event's timeline after its welcome: the onboarding's
            // role choice (a supporter), the name and start, then its second part, the profile setup.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101, onboarded = false)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingRoleFragment }
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.supporterToggle).performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
            val name = host.childFragmentManager.primaryNavigationFragment as OnboardingAnonymousNameFragment
            name.binding.name.setText("Runner Rita")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            name.binding.startButton.performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileSetupFragment }
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is ProfileSetupFragment)
            assertEquals(R.id.profileSetup, host.navController.currentDestination!!.parent!!.id)
            assertTrue((shown as ProfileSetupFragment).requireView().isShown)
        } finally {
            stopServers()
        }
    }
}
