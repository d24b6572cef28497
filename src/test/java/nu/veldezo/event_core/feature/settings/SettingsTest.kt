package nu.veldezo.event_core.feature.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Job J37: settings from the profile (back shows the profile again), and its units and features screens. (The appearance screen
 * inflates an EventInput, which needs the theme attribute backgroundColor: see the report's VALUES.)
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun settingsAndItsUnitsAndFeaturesScreens() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            // The user opens the Profile tab, then its settings.
            activity.findViewById<View>(R.id.profile).performClick()
            AppHost.settleUntil { host.requireView().findViewById<View>(R.id.settingsButton)?.isShown == true }
            host.requireView().findViewById<View>(R.id.settingsButton).performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is SettingsFragment }
            // Back leaves settings: the profile shows again and stays there.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle()
            assertEquals(R.id.profile, host.navController.currentDestination!!.id)
            host.requireView().findViewById<View>(R.id.settingsButton).performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is SettingsFragment }
            val settings = host.childFragmentManager.primaryNavigationFragment!!
            assertTrue("$settings", settings is SettingsFragment)
            AppHost.settleUntil { "Units" in AppHost.texts(settings.requireView()) }
            val texts = AppHost.texts(settings.requireView())
            assertTrue(texts.toString(), texts.containsAll(listOf("Units", "Appearance", "Features", "Log in")))
            val screens = mapOf(
                "Units" to (SettingsUnitsFragment::class.java to "Kilometers"),
                "Features" to (SettingsFeaturesFragment::class.java to "Weather"),
            )
            for ((row, expected) in screens) {
                tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), row)
                AppHost.settle()
                val shown = host.childFragmentManager.primaryNavigationFragment!!
                assertTrue("$shown", expected.first.isInstance(shown))
                val shownTexts = AppHost.texts(shown.requireView())
                assertTrue(shownTexts.toString(), shownTexts.contains(expected.second))
                if (shown is SettingsUnitsFragment) {
                    // Picking Miles checks it, and the kilometers row loses its check.
                    tap(shown.requireView(), "Miles")
                    AppHost.settle()
                    assertTrue(checkShown(shown.requireView(), "Miles"))
                    assertTrue(!checkShown(shown.requireView(), "Kilometers"))
                }
                activity.onBackPressedDispatcher.onBackPressed()
                AppHost.settle()
            }
            // Turning the private account on asks for a PIN code first (it is not sent as "not private").
            AppHost.settleUntil { "Private account" in AppHost.texts(host.requireView()) }
            val list = (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).binding.recycler
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Private account" in AppHost.texts(it) } as ViewGroup
            row.touchables.filterIsInstance<SwitchMaterial>().single().performClick()
            AppHost.settle()
            assertEquals(R.id.settingsPinCodeFragment, host.navController.currentDestination!!.id)
        } finally {
            stopServers()
        }
    }

    /** The row showing [text] under [root]: the nearest clickable view around that text. */
    private fun row(root: View, text: String): View = AppHost.clickableWith(root, text)

    private fun tap(root: View, text: String) {
        row(root, text).performClick()
    }

    private fun checkShown(root: View, text: String) = row(root, text).findViewById<View>(R.id.check).isShown
}
