package nu.veldezo.event_core.feature.profile.setup

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment
import nu.veldezo.eventapp.AppHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job J35, the start-number step: the signed-in user (the stand-in's seeded Sam), not yet onboarded on
 * event 102, reaches its profile setup through the onboarding, goes on from the role step as a participant, enters start number 25 (Jonas
 * Weber's) and connects; the stand-in keeps it in the event profile, and the step says what it found.
 * Its info button first opens the start-number info sheet with its texts.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupStartNumberTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theEnteredStartNumberIsConnected() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            // Not yet onboarded on event 102 (its welcome seen): the timeline starts the onboarding; the
            // participant role, the name and start lead on to the profile setup.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
            val activity = AppHost.launchReturning(102, onboarded = false)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingRoleFragment }
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.participantToggle).performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
            val name = host.childFragmentManager.primaryNavigationFragment as OnboardingAnonymousNameFragment
            name.binding.name.setText("Sam")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            name.binding.startButton.performClick()
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileSetupFragment }
            val setup = host.childFragmentManager.primaryNavigationFragment as ProfileSetupFragment
            // The info button opens the start-number info sheet, which explains what a start number is.
            setup.requireView().findViewById<View>(R.id.startNumberInfo).performClick()
            AppHost.settle()
            val info = setup.childFragmentManager.fragments.filterIsInstance<StartNumberInfoBottomSheetFragment>().single()
            val infoTexts = AppHost.texts(info.requireView())
            assertTrue(infoTexts.toString(), infoTexts.containsAll(listOf(activity.getString(R.string.start_number_info_title), activity.getString(R.string.start_number_info_description))))
            info.dismiss()
            AppHost.settle()
            val role = setup.pageAdapter!!.fragmentAt(0) as ProfileSetupRoleFragment
            role.binding.nextButton.performClick()
            AppHost.settle()
            val step = setup.pageAdapter!!.fragmentAt(1) as ProfileSetupStartNumberFragment
            (step.binding.bind.trailingView as EditText).setText("25")
            step.binding.connectButton.performClick()
            fun standInProfile() = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/102/profile")
                    .header("Authorization", "Bearer tok-seed-sam").build()
            ).execute().use { it.body!!.string() }
            AppHost.settleUntil { standInProfile().contains("\"start_number\":\"25\"") && AppHost.texts(step.requireView()).containsAll(listOf("Start number not validated", "25")) }
            val profile = standInProfile()
            assertTrue(profile, profile.contains("\"start_number\":\"25\""))
            val texts = AppHost.texts(step.requireView())
            assertTrue(texts.toString(), texts.containsAll(listOf("Start number not validated", "25")))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
