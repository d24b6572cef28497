package nu.veldezo.event_core.feature.profile.setup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleTest.Companion.tap
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleTest.Companion.typeName
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The start-number step (the user finds its controls by their words): the signed-in user (the stand-in's seeded Sam), not yet onboarded on
 * event 102, reaches its profile setup through the onboarding, goes on from the role step as a participant, enters start number 25 (Jonas
 * Weber's) and connects; the stand-in keeps it in the event profile, and the step says what it found.
 * The step's info button first opens the start-number info sheet with its texts.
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
            onboardAsParticipant(host, "Sam")
            val setup = host.childFragmentManager.primaryNavigationFragment as ProfileSetupFragment
            tap(page(setup), "Next")
            AppHost.settle()
            val step = setup.pageAdapter!!.fragmentAt(1) as ProfileSetupStartNumberFragment
            assertTrue("${setup.binding.pager.currentItem}", page(setup) === step.requireView())
            // The info button (shown on the start-number page) opens the start-number info sheet, which explains what a start number is.
            TouchHost.tap(setup.requireView().findViewById<View>(R.id.startNumberInfo))
            AppHost.settle()
            val info = setup.childFragmentManager.fragments.filterIsInstance<StartNumberInfoBottomSheetFragment>().single()
            val infoTexts = AppHost.texts(info.requireView())
            assertTrue(infoTexts.toString(), infoTexts.containsAll(listOf(activity.getString(R.string.start_number_info_title), activity.getString(R.string.start_number_info_description))))
            info.dismiss()
            AppHost.settle()
            (step.binding.bind.trailingView as EditText).setText("25")
            tap(step.requireView(), "Connect")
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

    /**
     * The whole setup as a participant without a start number (Sam, event 102, GPS tracking on): each
     * page goes on by its button, the notifications page on to live tracking and GPS, then sharing;
     * the stand-in keeps the onboarding as done, and Finish leaves the setup for the timeline. The
     * Profile tab then shows his event profile, whose "Connect your start number" opens the connect sheet.
     */
    @Test
    fun theSetupGoesThroughItsPagesToSharingAndTheProfile() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
            val activity = AppHost.launchReturning(102, onboarded = false)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            onboardAsParticipant(host, "Sam")
            val setup = host.childFragmentManager.primaryNavigationFragment as ProfileSetupFragment
            // Role, start number, photo and privacy, each by its own button.
            for ((words, next) in listOf("Next" to 1, "Skip" to 2, "Skip" to 3, "Everyone can find and follow you" to 4)) {
                tap(page(setup), words)
                AppHost.settleUntil { setup.binding.pager.currentItem == next }
            }
            assertTrue(AppHost.texts(page(setup)).toString(), AppHost.texts(page(setup)).containsAll(listOf("Notifications", "General updates", "Next")))
            tap(page(setup), "Next")
            AppHost.settleUntil { setup.binding.pager.currentItem == 5 }
            assertTrue(AppHost.texts(page(setup)).toString(), AppHost.texts(page(setup)).containsAll(listOf("Live tracking", "Continue")))
            tap(page(setup), "Continue")
            AppHost.settleUntil { setup.binding.pager.currentItem == 6 }
            assertTrue(AppHost.texts(page(setup)).toString(), AppHost.texts(page(setup)).containsAll(listOf("GPS tracking", "Skip")))
            tap(page(setup), "Skip")
            AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileSetupShareProfileFragment }
            val share = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$share", share is ProfileSetupShareProfileFragment)
            val shareTexts = AppHost.texts(share!!.requireView())
            assertTrue(shareTexts.toString(), shareTexts.containsAll(listOf("Sam de Vries", "Share profile", "Finish")))
            val profile = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/102/profile")
                    .header("Authorization", "Bearer tok-seed-sam").build()
            ).execute().use { it.body!!.string() }
            assertTrue(profile, profile.contains("\"onboarded\":2") && profile.contains("\"role\":\"participant\""))
            tap(share.requireView(), "Finish")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.timeline }
            assertEquals(R.id.timeline, activity.navController.currentDestination?.id)

            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, "Connect your start number") != null }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Ready for the start?", "Connect your start number", "Followers", "Following")))
            tap(activity.window.decorView, "Connect your start number")
            AppHost.settleUntil { host.childFragmentManager.fragments.any { it is ProfileStartNumberBottomSheetFragment } }
            assertTrue("${host.childFragmentManager.fragments}", host.childFragmentManager.fragments.any { it is ProfileStartNumberBottomSheetFragment })
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /**
     * Sam goes through the setup as a participant by finger taps: the start-number page shows its field
     * with its hint, the photo page its "Choose a photo" button; on the privacy page he chooses "Only people with
     * your code can follow you", and the stand-in keeps his event profile private. The filled Next's words are readable on
     * the event's colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo button is drawn, to see its words
    fun thePrivateChoiceIsSaved() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(102, onboarded = false)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
            if (activity.navController.currentDestination?.id == R.id.imageOverlayFragment) {
                TouchHost.tap(activity.findViewById<View>(R.id.button))
            }
            onboardAsParticipant(host, "Sam")
            val setup = host.childFragmentManager.primaryNavigationFragment as ProfileSetupFragment
            TouchHost.scrollTo(page(setup), "Next")
            // The filled Next shows light words on 102's blue, readable at a contrast of at least 4.5:1.
            val next = TouchHost.withWords(page(setup), "Next") as TextView
            val fill = next.backgroundTintList!!.defaultColor
            val contrast = androidx.core.graphics.ColorUtils.calculateContrast(next.currentTextColor, fill)
            assertTrue("words %08X on %08X: %.1f:1".format(next.currentTextColor, fill, contrast), contrast >= 4.5)
            TouchHost.tap(page(setup), "Next")
            AppHost.settleUntil { setup.binding.pager.currentItem == 1 }
            // The start number's field says what it asks for and is wide enough to type in.
            val field = page(setup).findViewById<EditText>(R.id.startNumberInput)
            assertTrue("${field.hint} ${field.width}", field.isShown && field.hint?.toString() == "Start number" && field.width > page(setup).width / 2)
            TouchHost.scrollTo(page(setup), "Skip")
            TouchHost.tap(page(setup), "Skip")
            AppHost.settleUntil { setup.binding.pager.currentItem == 2 }
            // The photo page's button reads "Choose a photo".
            val choose = TouchHost.withWords(page(setup), "Choose a photo")
            assertTrue("${AppHost.texts(page(setup))}", choose != null && choose.width > 0 && choose.height > 0)
            // Its words stand out: the text's colour is not also the button's fill (drawn, few pixels are the text's).
            val drawn = Bitmap.createBitmap(choose!!.width, choose.height, Bitmap.Config.ARGB_8888).also { choose.draw(Canvas(it)) }
            val textColour = (choose as TextView).currentTextColor
            val textPixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }.count { it == textColour }
            assertTrue("$textPixels of ${drawn.width * drawn.height}", textPixels > 0 && textPixels < drawn.width * drawn.height / 3)
            TouchHost.scrollTo(page(setup), "Skip")
            TouchHost.tap(page(setup), "Skip")
            AppHost.settleUntil { setup.binding.pager.currentItem == 3 }
            // "Everyone can find and follow you" in 102's accent reads on the white page at 4.5:1 or more.
            val everyone = (TouchHost.withWords(page(setup), "Everyone can find and follow you") as TextView).currentTextColor
            val onWhite = androidx.core.graphics.ColorUtils.calculateContrast(everyone, android.graphics.Color.WHITE)
            assertTrue("words %08X on white: %.1f:1".format(everyone, onWhite), onWhite >= 4.5)
            TouchHost.scrollTo(page(setup), "Only people with your code can follow you")
            TouchHost.tap(page(setup), "Only people with your code can follow you")
            AppHost.settleUntil { setup.binding.pager.currentItem == 4 }
            assertEquals(4, setup.binding.pager.currentItem)
            val profile = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/102/profile")
                    .header("Authorization", "Bearer tok-seed-sam").build()
            ).execute().use { it.body!!.string() }
            assertTrue(profile, profile.contains("\"is_private\":true"))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /** The onboarding's first part by the user's taps: the participant card, the name, Start; the profile setup follows. */
    private fun onboardAsParticipant(host: NavHostFragment, name: String) {
        AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingRoleFragment }
        tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Participant")
        AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
        val nameStep = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        typeName(nameStep, name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppHost.settle()
        tap(nameStep, "Start")
        AppHost.settleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileSetupFragment }
    }

    /** The setup page the user sees. */
    private fun page(setup: ProfileSetupFragment): View =
        setup.pageAdapter!!.fragmentAt(setup.binding.pager.currentItem)!!.requireView()
}
