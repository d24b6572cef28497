package nu.veldezo.event_core.feature.onboarding.role

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J34: the onboarding's role choice; continuing without picking a role warns that one is needed. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRoleTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun continuingWithoutARoleAsksForOne() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            host.navController.navigate(R.id.action_global_onboardingRoleFragment)
            AppHost.settle()
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is OnboardingRoleFragment)
            shown!!.requireView().findViewById<View>(R.id.continueButton).performClick()
            AppHost.settle(5)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.contains("Choose a role to continue"))
        } finally {
            stopServers()
        }
    }
}
