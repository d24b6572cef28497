package nu.veldezo.event_core.feature.settings

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Settings from the profile (back shows the profile again), and its appearance, units and features screens,
 * each left by its own back arrow.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun settingsAndItsAppearanceUnitsAndFeaturesScreens() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            fun shown() = host.childFragmentManager.primaryNavigationFragment!!
            // The page's own back arrow: settings show again.
            fun back(page: View) {
                TouchHost.tap(page, "Back")
                AppHost.settleUntil { shown() is SettingsFragment }
                assertTrue("${shown()}", shown() is SettingsFragment)
            }
            // The profile's settings button, below the profile's lists: scrolled up from under the bottom bar first.
            fun settingsButton() = host.requireView().findViewById<View>(R.id.settingsButton).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            // The user opens the Profile tab, then its settings.
            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            AppHost.settleUntil { host.requireView().findViewById<View>(R.id.settingsButton)?.isShown == true }
            settingsButton()
            AppHost.settleUntil { shown() is SettingsFragment }
            // Back leaves settings: the profile shows again and stays there.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle()
            assertEquals(R.id.profile, host.navController.currentDestination!!.id)
            settingsButton()
            AppHost.settleUntil { shown() is SettingsFragment && "Units" in AppHost.texts(shown().requireView()) }
            assertTrue("${shown()}", shown() is SettingsFragment)
            val texts = AppHost.texts(shown().requireView())
            assertTrue(texts.toString(), texts.containsAll(listOf("Units", "Appearance", "Features", "Log in")))
            // Rows without an icon start their words where a row's icon starts (not against the right edge), the
            // switch's words left of the switch.
            val rows = (shown() as SettingsFragment).binding.recycler
            val iconLeft = onScreen(AppHost.rowWith(rows, "Log in")!!.findViewById(R.id.icon)).left
            for (words in listOf("Newsletter", "Units")) {
                TouchHost.scrollTo(rows, words)
                val title = onScreen(AppHost.textView(rows, words)!!)
                assertTrue("\"$words\" at $title, icons at $iconLeft", title.left == iconLeft && title.width() > rows.width / 2)
            }
            val newsletterSwitch = AppHost.rowWith(rows, "Newsletter")!!.findViewById<View>(R.id.toggle)
            assertTrue(onScreen(AppHost.textView(rows, "Newsletter")!!).right <= onScreen(newsletterSwitch).left)

            // Appearance shows its field across the screen; a finger on it offers the appearances, and the one
            // picked shows in it.
            tap(shown().requireView(), "Appearance")
            AppHost.settleUntil { shown() is SettingsAppearanceFragment }
            var page = shown().requireView()
            val field = (shown() as SettingsAppearanceFragment).binding.appearance
            assertTrue("the field is ${field.width} px wide", field.isShown && field.width > page.width / 2)
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("Appearance", "System default")))
            TouchHost.tap(field.editText)
            AppHost.settle()
            val popup = org.robolectric.Shadows.shadowOf(activity.application).latestPopupWindow.contentView
            assertEquals(listOf("System default", "Dark", "Light"), AppHost.texts(popup))
            TouchHost.tap(popup, "Light")
            // A list takes a tap as a click once the press has shown (a moment later).
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            AppHost.settle()
            assertTrue(AppHost.texts(page).toString(), "Light" in AppHost.texts(page))
            back(page)

            // Units: a finger on Fahrenheit checks it beside its words (not over them), Celsius loses its check.
            tap(shown().requireView(), "Units")
            AppHost.settleUntil { shown() is SettingsUnitsFragment && "Fahrenheit" in AppHost.texts(shown().requireView()) }
            page = shown().requireView()
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("Kilometers", "Celsius", "Fahrenheit")))
            tap(page, "Fahrenheit")
            AppHost.settle()
            val check = AppHost.clickableWith(page, "Fahrenheit").findViewById<View>(R.id.check)
            assertTrue(check.isShown && check.width > 0)
            assertFalse("the check lies on \"Fahrenheit\"", Rect.intersects(onScreen(check), onScreen(AppHost.textView(page, "Fahrenheit")!!)))
            assertFalse(AppHost.clickableWith(page, "Celsius").findViewById<View>(R.id.check).isShown)
            back(page)

            // Features lists the features across the screen, and its back arrow returns too.
            tap(shown().requireView(), "Features")
            AppHost.settleUntil { shown() is SettingsFeaturesFragment && "Weather" in AppHost.texts(shown().requireView()) }
            page = shown().requireView()
            val row = AppHost.rowWith(page, "Weather")!!
            assertTrue("the row is ${row.width} px wide", row.width > page.width / 2)
            back(page)

            // Turning the private account on asks for a PIN code first (it is not sent as "not private").
            AppHost.settleUntil { "Private account" in AppHost.texts(shown().requireView()) }
            val list = (shown() as SettingsFragment).binding.recycler
            val privateRow = AppHost.rowWith(list, "Private account") as ViewGroup
            val switch = privateRow.touchables.filterIsInstance<SwitchMaterial>().single()
            TouchHost.scrollTo(switch)
            TouchHost.tap(switch)
            AppHost.settle()
            assertEquals(R.id.settingsPinCodeFragment, host.navController.currentDestination!!.id)
        } finally {
            stopServers()
        }
    }

    /** A finger on the row with the words [words] under [root], scrolled into view first. */
    private fun tap(root: View, words: String) {
        TouchHost.scrollTo(root, words)
        TouchHost.tap(root, words)
        AppHost.settle()
    }

    private fun onScreen(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
}
