package nu.veldezo.event_core.feature.profile

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.IntroHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bottom navigation's Profile tab shows the install's profile; no one signed in, that is
 * the anonymous device profile the first start's login routine got, shown as the global profile (no event chosen),
 * its counts with their labels and its rows where a user can see and tap them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theProfileTabShowsTheDeviceProfile() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().get() as MainActivity
            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            AppHost.settleUntil { "Hi " in AppHost.texts(activity.window.decorView) }
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$shown", shown is ProfileFragment)
            val child = shown!!.childFragmentManager.fragments
            assertTrue("$child", child.single() is GlobalProfileFragment)
            val texts = AppHost.texts(shown.requireView())
            // The greeting with the device profile's first name, which the stand-in left empty.
            assertTrue(texts.toString(), texts.contains("Hi "))
            // Below it the counts with their labels and the rows, each with a size a user can see and tap.
            assertTrue(texts.toString(), texts.containsAll(listOf("0", "Followers", "Following", "Settings", "Log out")))
            for (words in listOf("Following", "Settings", "Log out")) {
                val control = AppHost.clickableWith(shown.requireView(), words)
                assertTrue("\"$words\" is ${control.width}x${control.height}", control.width > 0 && control.height > 0)
            }
            // Log out asks first: the dialog's title is "Log out", its message the question.
            val logOut = AppHost.clickableWith(shown.requireView(), "Log out")
            TouchHost.scrollTo(logOut)
            TouchHost.tap(logOut)
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals("Log out", dialog.findViewById<android.widget.TextView>(R.id.title_text_view).text.toString())
            assertEquals("Are you sure you want to log out?", dialog.findViewById<android.widget.TextView>(R.id.message_text_view).text.toString())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * The signed-in user (the stand-in's seeded Sam), done with onboarding of event 101, opens the
     * Profile tab there: it shows his event profile, not the onboarding again; his followers count opens their list.
     */
    @Test
    fun theProfileTabShowsTheSignedInUsersEventProfile() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            // The event's welcome image covers the tabs on this first visit: the user closes it.
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            fun shown() = host.childFragmentManager.primaryNavigationFragment
            AppHost.settleUntil { (shown() as? ProfileFragment)?.childFragmentManager?.fragments?.singleOrNull() is EventProfileFragment }
            val profile = shown()
            assertTrue("$profile", profile is ProfileFragment)
            AppHost.settle()
            assertTrue("${shown()}", shown() === profile)
            val child = profile!!.childFragmentManager.fragments
            assertTrue("$child", child.single() is EventProfileFragment)
            val texts = AppHost.texts(profile.requireView())
            // His start number on event 101, from the stand-in's seed, and his finished marathon (his linked participant).
            assertTrue(texts.toString(), texts.containsAll(listOf("Well done!", "1205", "Followers", "Following")))
            // His followers count with its label is one tap area: it opens the list of his followers.
            TouchHost.scrollTo(profile.requireView(), "Followers")
            TouchHost.tap(AppHost.clickableWith(profile.requireView(), "Followers"))
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.followersFragment }
            assertEquals(R.id.followersFragment, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

}
