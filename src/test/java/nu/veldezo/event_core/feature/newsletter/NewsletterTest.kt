package nu.veldezo.event_core.feature.newsletter

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.IntroHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdHost
import com.google.android.material.switchmaterial.SwitchMaterial
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The profile tab offers the signed-in participant (the stand-in's seeded Sam, who turned
 * the newsletter off first) the event's newsletter; signing up turns it on at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun standIn(path: String, patch: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + path)
            .header("Authorization", "Bearer tok-seed-sam")
            .apply { if (patch != null) patch(patch.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().use { it.body!!.string() }

    @Test
    fun signingUpTurnsTheNewsletterOn() {
        val stopServers = AppHost.startServers()
        try {
            standIn("events/101/profile", """{"newsletter":false,"event_settings":{"newsletter":false}}""")
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            // 101's welcome image is closed first; then the profile tab of a participant whose event profile has
            // the newsletter off offers it (once).
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Sign up for the newsletter to stay up to date") }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("Sign up for the newsletter to stay up to date"))
            // The sheet shows its title, its description and both choices by their words.
            val sheet = sheetOf(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Newsletter", "Sign up", "Not now")))
            assertTrue(sheet.binding.description.width > 0 && sheet.binding.description.height > 0)
            TouchHost.tap(AppHost.clickableWith(sheet.requireDialog().window!!.decorView, "Sign up"))
            AppHost.settleUntil { standIn("events/101/profile").let { it.contains("\"newsletter\":true") && !it.contains("\"newsletter\":false") } }
            val profile = standIn("events/101/profile")
            assertTrue(profile, profile.contains("\"newsletter\":true") && !profile.contains("\"newsletter\":false"))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /**
     * From the settings: Sam's newsletter is on for his profile but off for event 102; the
     * settings' Newsletter switch shows the event's choice (off), and tapping it turns it on there.
     */
    @Test
    fun theSettingsSwitchShowsAndTurnsOnTheEventsNewsletter() {
        val stopServers = AppHost.startServers()
        try {
            standIn("events/102/profile", """{"event_settings":{"newsletter":false}}""")
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(102)
            // 102's welcome image is closed first.
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<View>(R.id.profile))
            // The profile tab offers the newsletter first; "Not now" closes the offer.
            AppHost.settleUntil { "Not now" in EventHost.allTexts(activity) }
            TouchHost.tap(AppHost.clickableWith(sheetOf(activity).requireDialog().window!!.decorView, "Not now"))
            AppHost.settleUntil { activity.findViewById<View>(R.id.settingsButton)?.isShown == true }
            activity.findViewById<View>(R.id.settingsButton).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            AppHost.settleUntil { AppHost.rowWith(activity.window.decorView, "Newsletter") != null }
            val row = AppHost.rowWith(activity.window.decorView, "Newsletter")!!
            val switch = row.findViewById<SwitchMaterial>(R.id.toggle)
            assertFalse(switch.isChecked)
            TouchHost.scrollTo(switch)
            TouchHost.tap(switch)
            fun eventsNewsletter() = JSONObject(standIn("events/102/profile")).getJSONObject("event_settings").getBoolean("newsletter")
            AppHost.settleUntil { eventsNewsletter() }
            assertTrue(eventsNewsletter())
            assertTrue(AppHost.rowWith(activity.window.decorView, "Newsletter")!!.findViewById<SwitchMaterial>(R.id.toggle).isChecked)
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /**
     * The newsletter prompt: on Harbour City Marathon (101) the user creates an account from the profile's settings and
     * goes Back more than two minutes after the app's start; the app offers its newsletter in one sheet, and
     * "Not now" closes it without another opening.
     */
    @Test
    fun theNewAccountIsOfferedTheNewsletterOnce() {
        val (signIn, stopServers) = SportIdHost.startServers()
        try {
            val main = AppHost.launchReturning(101)
            val started = Date().time
            IntroHost.closeTheWelcome(main)
            // The profile tab offers the event's newsletter first (once for the event); "Not now" closes the offer.
            TouchHost.tap(main.findViewById<View>(R.id.profile))
            AppHost.settleUntil { "Not now" in EventHost.allTexts(main) }
            TouchHost.tap(AppHost.clickableWith(sheetOf(main).requireDialog().window!!.decorView, "Not now"))
            AppHost.settleUntil { EventHost.navController(main).currentDestination?.id == R.id.profile }
            main.findViewById<View>(R.id.settingsButton).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            AppHost.settleUntil { TouchHost.withWords(main.window.decorView, "Create account") != null }
            TouchHost.scrollTo(main.window.decorView, "Create account")
            TouchHost.tap(main.window.decorView, "Create account")
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val controller = AppHost.launchActivity(next)
            val register = controller.get()
            fun type(id: Int, text: String) = register.findViewById<VeldezoInput>(id).editText.setText(text)
            type(R.id.firstNameInput, "Lena")
            type(R.id.lastNameInput, "Brandt")
            type(R.id.emailInput, "lena.brandt@example.org")
            type(R.id.passwordInput, "canal-ride-77")
            register.findViewById<VeldezoInput>(R.id.dateOfBirth).editText.let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            AppHost.settle()
            val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(1991, 2, 14)
            TouchHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
            register.findViewById<View>(R.id.termsCheckBox).let { TouchHost.scrollTo(it); TouchHost.tap(it) }
            TouchHost.scrollTo(register.window.decorView, "Create account")
            TouchHost.tap(AppHost.clickableWith(register.window.decorView, "Create account"))
            AppHost.settleUntil { register.isFinishing }
            assertTrue(SportIdHost.signsIn(signIn, "lena.brandt@example.org", "canal-ride-77"))
            // Android hands the new, signed-in account back to the settings that opened the form.
            shadowOf(main).receiveResult(next, shadowOf(register).resultCode, shadowOf(register).resultIntent)
            controller.pause().stop().destroy()
            AppHost.settle()
            // The user stays on the settings until two minutes have passed since the app's start, then goes Back.
            while (Date().time - started < TimeUnit.MINUTES.toMillis(2) + 1000) AppHost.settle(10)
            assertFalse(EventHost.allTexts(main).toString(), "Not now" in EventHost.allTexts(main))
            main.onBackPressedDispatcher.onBackPressed()
            AppHost.settleUntil { "Not now" in EventHost.allTexts(main) }
            AppHost.settle()
            val texts = EventHost.allTexts(main)
            assertEquals(texts.toString(), 1, texts.count { it == "Not now" })
            // "Not now" closes it, and the screen it comes back to opens no other.
            TouchHost.tap(AppHost.clickableWith(sheetOf(main).requireDialog().window!!.decorView, "Not now"))
            AppHost.settle(60)
            assertFalse(EventHost.allTexts(main).toString(), "Not now" in EventHost.allTexts(main))
            main.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /** The newsletter sheet shown over the event's screens. */
    private fun sheetOf(activity: androidx.fragment.app.FragmentActivity): NewsletterBottomSheetFragment =
        activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            .childFragmentManager.fragments.filterIsInstance<NewsletterBottomSheetFragment>().last()
}
