package nu.veldezo.event_core.feature.onboarding.role

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
 * An install not yet onboarded opens the event's timeline, which starts the onboarding's
 * role choice, whose cards show each role's name and meaning (continuing without picking a role
 * warns that one is needed); the participant card, then the anonymous name typed in its field:
 * starting saves the name and the role in the event's settings on the stand-in, and the
 * onboarding's second part, the profile setup, follows.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRoleTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aRoleThenTheAnonymousNameIsSavedInTheEventSettings() {
        val stopServers = AppHost.startServers()
        try {
            // The event's welcome was seen on an earlier start; its onboarding was not gone through.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101, onboarded = false)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingRoleFragment }
            val role = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$role", role is OnboardingRoleFragment)
            // Each role card shows its role's name and what it means.
            val roleTexts = AppHost.texts(role!!.requireView())
            assertTrue(roleTexts.toString(), roleTexts.containsAll(listOf(
                "Participant", "I take part in the event", "Supporter", "I come to cheer participants on", "Volunteer", "I help at the event", "Continue")))
            tap(role.requireView(), "Continue")
            AppHost.settle(5)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.contains("Choose a role to continue"))

            tap(role.requireView(), "Participant")
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
            val name = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$name", name is OnboardingAnonymousNameFragment)
            val nameTexts = AppHost.texts(name!!.requireView())
            assertTrue(nameTexts.toString(), nameTexts.containsAll(listOf("What is your name?", "Your name", "Start", "Create profile")))
            typeName(name.requireView(), "Runner Rita")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            AppHost.settle(5)
            tap(name.requireView(), "Start")
            // Back on the timeline, the onboarding's second part follows: the profile setup.
            AppHost.settleUntil { EventHost.navController(activity).currentDestination!!.id == R.id.profileSetupFragment }
            assertEquals(R.id.profileSetupFragment, EventHost.navController(activity).currentDestination!!.id)
            // The stand-in's settings of this install for event 101 (an empty PATCH changes nothing).
            val settings = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/settings")
                    .header("Authorization", "Bearer " + app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null))
                    .patch("{}".toRequestBody("application/json".toMediaType())).build()
            ).execute().use { it.body!!.string() }
            assertTrue(settings, settings.contains("\"first_name\":\"Runner Rita\"") && settings.contains("\"role\":\"participant\""))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /**
     * A fresh install on 102 picks Supporter, then "Create profile" instead of a name; the
     * profile opens, and a finger on the Timeline tab leaves it for the timeline, with no onboarding
     * screen left under it for Back to return to.
     */
    @Test
    fun createProfileThenTheTimelineTabLeavesTheProfile() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(102, onboarded = false)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            // The event's welcome image, if shown, is closed by the user.
            if (activity.navController.currentDestination?.id == R.id.imageOverlayFragment) {
                TouchHost.tap(activity.findViewById<View>(R.id.button))
            }
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingRoleFragment }
            TouchHost.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Supporter")
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
            TouchHost.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Create profile")
            // The profile setup follows; the supporter goes through it back to the profile.
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.profileSetupFragment }
            val setup = host.childFragmentManager.primaryNavigationFragment as nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
            // Its one page for a supporter: the role again, then Finish (below the fold).
            val rolePage = setup.pageAdapter!!.fragmentAt(0)!!.requireView()
            // A finger on Participant fills its card with 102's blue; its words and icon read on it (4.5:1).
            TouchHost.tap(rolePage, "Participant")
            AppHost.settle()
            val card = rolePage.findViewById<View>(R.id.participantToggle)
            val fill = card.backgroundTintList!!.getColorForState(card.drawableState, 0)
            assertEquals(0xFF0057B8.toInt(), fill)
            val icon = card.findViewById<ImageView>(R.id.toggle_icon)
            val colours = listOf(R.id.toggle_text, R.id.toggle_title).map { card.findViewById<TextView>(it).currentTextColor } +
                icon.imageTintList!!.getColorForState(icon.drawableState, 0)
            for (colour in colours) {
                assertTrue("%08X on %08X".format(colour, fill), ColorUtils.calculateContrast(colour, fill) >= 4.5)
            }
            TouchHost.tap(rolePage, "Supporter")
            AppHost.settle()
            TouchHost.scrollTo(rolePage, "Finish")
            TouchHost.tap(rolePage, "Finish")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.profile }
            assertEquals(R.id.profile, activity.navController.currentDestination?.id)

            TouchHost.tap(activity.findViewById<View>(R.id.timeline))
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.timeline }
            assertEquals(R.id.timeline, activity.navController.currentDestination?.id)
            val stack = activity.navController.currentBackStack.value.map { it.destination.id }
            assertTrue("$stack", R.id.onboardingAnonymousNameFragment !in stack && R.id.onboardingRoleFragment !in stack)
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    companion object {
        /** A finger on the control around the shown words [text], scrolled to first (a 0-px, covered or off-screen control gets no tap). */
        fun tap(root: View, text: String) {
            val control = AppHost.clickableWith(root, text)
            TouchHost.scrollTo(control)
            TouchHost.tap(control)
        }

        /** Types [text] into the name field, found by its hint. */
        fun typeName(root: View, text: String) {
            val field = generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<EditText>().single { it.hint?.toString() == "Your name" }
            assertTrue("${field.width}x${field.height}", field.width > 0 && field.height > 0)
            field.setText(text)
        }
    }
}
