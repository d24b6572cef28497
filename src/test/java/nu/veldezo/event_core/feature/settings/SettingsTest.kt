package nu.veldezo.event_core.feature.settings

import android.view.ViewGroup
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
 * Job J37: settings from the profile, and its units and features screens. (The appearance screen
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
            host.navController.navigate(R.id.action_profile_to_settingsFragment)
            AppHost.settle()
            val settings = host.childFragmentManager.primaryNavigationFragment!!
            assertTrue("$settings", settings is SettingsFragment)
            val texts = AppHost.texts(settings.requireView())
            assertTrue(texts.toString(), texts.containsAll(listOf("Units", "Appearance", "Features", "Log in")))
            val screens = mapOf(
                R.id.action_settingsFragment_to_settingsUnitsFragment to (SettingsUnitsFragment::class.java to "Kilometers"),
                R.id.action_settingsFragment_to_settingsFeaturesFragment to (SettingsFeaturesFragment::class.java to "Weather"),
            )
            for ((action, expected) in screens) {
                host.navController.navigate(action)
                AppHost.settle()
                val shown = host.childFragmentManager.primaryNavigationFragment!!
                assertTrue("$shown", expected.first.isInstance(shown))
                val shownTexts = AppHost.texts(shown.requireView())
                assertTrue(shownTexts.toString(), shownTexts.contains(expected.second))
                host.navController.popBackStack()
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
}
