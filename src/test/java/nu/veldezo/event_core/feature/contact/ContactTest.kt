package nu.veldezo.event_core.feature.contact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J18: the "contact" shortcut's sheet shows the event's contact information (GET events/{id}/contact). */
@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text?.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The list row (a direct child of a RecyclerView) holding a text view with [text]. */
    private fun rowWith(view: View, text: String): View? =
        textView(view, text)?.let { found -> generateSequence<View>(found) { it.parent as? View }.first { it.parent is RecyclerView } }

    @Test
    fun theContactSheetShowsTheEventsContactInformation() {
        val stopServers = AppHost.startServers()
        try {
            // The Lakeside Triathlon (event 102) has a "contact" shortcut on its timeline; the user taps it.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
            val activity = AppHost.launchReturning(102)
            AppHost.settleUntil { rowWith(activity.window.decorView, "Contact") != null }
            rowWith(activity.window.decorView, "Contact")!!.performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Race office at the transition zone." in it } && t.any { "race@lakeside-tri.events.example" in it } } }
            assertEquals(R.id.contactBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            println("CONTACT TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { "Race office at the transition zone." in it })
            assertTrue(texts.toString(), texts.any { "race@lakeside-tri.events.example" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
