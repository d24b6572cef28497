package nu.veldezo.event_core.feature.newsletter

import android.content.Context
import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import com.google.android.material.switchmaterial.SwitchMaterial
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job J40: the profile tab offers the signed-in participant (the stand-in's seeded Sam, who turned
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
            // The profile tab of a participant whose event profile has the newsletter off offers it (once).
            activity.findViewById<View>(R.id.profile).performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Sign up for the newsletter to stay up to date") }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("Sign up for the newsletter to stay up to date"))
            // The sheet shows its title, its description and both choices by their words.
            val sheet = sheetOf(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Newsletter", "Sign up", "Not now")))
            assertTrue(sheet.binding.description.width > 0 && sheet.binding.description.height > 0)
            AppHost.clickableWith(sheet.requireDialog().window!!.decorView, "Sign up").performClick()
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
     * Job J40 from the settings: Sam's newsletter is on for his profile but off for event 102; the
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
            activity.findViewById<View>(R.id.profile).performClick()
            // The profile tab offers the newsletter first; "Not now" closes the offer.
            AppHost.settleUntil { "Not now" in EventHost.allTexts(activity) }
            AppHost.clickableWith(sheetOf(activity).requireDialog().window!!.decorView, "Not now").performClick()
            AppHost.settleUntil { activity.findViewById<View>(R.id.settingsButton)?.isShown == true }
            activity.findViewById<View>(R.id.settingsButton).performClick()
            AppHost.settleUntil { AppHost.rowWith(activity.window.decorView, "Newsletter") != null }
            val row = AppHost.rowWith(activity.window.decorView, "Newsletter")!!
            val switch = row.findViewById<SwitchMaterial>(R.id.toggle)
            assertFalse(switch.isChecked)
            switch.performClick()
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

    /** The newsletter sheet shown over the event's screens. */
    private fun sheetOf(activity: androidx.fragment.app.FragmentActivity): NewsletterBottomSheetFragment =
        activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            .childFragmentManager.fragments.filterIsInstance<NewsletterBottomSheetFragment>().last()
}
