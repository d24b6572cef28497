package nu.veldezo.event_core.feature.contact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The "contact" shortcut's sheet shows the event's contact information (GET events/{id}/contact). */
@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()


    @Test
    fun theContactSheetShowsTheEventsContactInformation() {
        val stopServers = AppHost.startServers()
        try {
            // The Lakeside Triathlon (event 102) has a "contact" shortcut on its timeline; the user taps it.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
            val activity = AppHost.launchReturning(102)
            AppHost.settleUntil { AppHost.rowWith(activity.window.decorView, "Contact") != null }
            val contact = AppHost.rowWith(activity.window.decorView, "Contact")!!
            TouchHost.scrollTo(contact)
            TouchHost.tap(contact)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Race office at the transition zone." in it } && t.any { "race@lakeside-tri.events.example" in it } } }
            assertEquals(R.id.contactBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Race office at the transition zone." in it })
            assertTrue(texts.toString(), texts.any { "race@lakeside-tri.events.example" in it })
            // The sheet's "Website" button opens the event's website in the browser.
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstNotNullOf { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
            val website = AppHost.clickableWith(sheet, "Website")
            assertTrue("${website.width}x${website.height}", website.width > 200 && website.height > 0)
            // The user drags the sheet up to reach the button at its bottom (the host's screen is short).
            com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)).state =
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            AppHost.settle()
            TouchHost.scrollTo(website)
            TouchHost.tap(website)
            val opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW, opened?.action)
            assertEquals("https://lakeside-tri.events.example", opened.dataString)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
