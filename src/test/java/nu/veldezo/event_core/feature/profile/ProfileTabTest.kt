package nu.veldezo.event_core.feature.profile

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

/**
 * Job J33: the bottom navigation's Profile tab shows the profile; no one logged in, that is the profile the stand-in
 * created for the install's anonymous session (MainShellTest), shown by the global profile with its greeting.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theProfileTabShowsTheInstallsProfile() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            activity.findViewById<View>(R.id.profile).performClick()
            AppHost.settle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is ProfileFragment)
            val child = shown!!.childFragmentManager.fragments
            assertTrue("$child", child.single() is GlobalProfileFragment)
            val texts = AppHost.texts(shown.requireView())
            assertTrue(texts.toString(), texts.any { it.startsWith("Hi") })
        } finally {
            stopServers()
        }
    }
}
