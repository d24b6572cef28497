package nu.veldezo.event_core.feature.onboarding.role

import android.os.Looper
import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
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
 * Job J34: an install not yet onboarded opens the event's timeline, which starts the onboarding's
 * role choice (continuing without picking a role warns that one is needed); the participant role,
 * then the anonymous name: starting saves the name and the role in the event's settings on the
 * stand-in, and the onboarding's second part, the profile setup, follows.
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
            role!!.requireView().findViewById<View>(R.id.continueButton).performClick()
            AppHost.settle(5)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.contains("Choose a role to continue"))

            role.requireView().findViewById<View>(R.id.participantToggle).performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
            val name = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$name", name is OnboardingAnonymousNameFragment)
            (name as OnboardingAnonymousNameFragment).binding.name.setText("Runner Rita")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            AppHost.settle(5)
            assertTrue(name.binding.startButton.isEnabled)
            name.binding.startButton.performClick()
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
}
