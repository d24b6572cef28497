package nu.veldezo.event_core.feature.event_detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J11: an event picked on the overview opens its detail sheet with the stand-in's event data and its footer. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** The list row (a direct child of a RecyclerView) holding a text view with [text]. */
    private fun rowWith(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowWith(view.getChildAt(it), text) }
        else -> null
    }?.let { found -> generateSequence(found) { it.parent as? View }.first { it.parent is RecyclerView } }

    @Test
    fun theSheetShowsTheEventFromTheServer() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install on event 101 that has seen the welcome overlay of 101 and 102: the timeline's
            // event switch opens the event picker, whose row opens the event's sheet.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101;102").commit()
            val activity = AppHost.launchReturning(101)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Recover with our partner" in it } }
            activity.findViewById<View>(R.id.button).performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Rift Valley Half Marathon") }
            rowWith(activity.window.decorView, "Rift Valley Half Marathon")!!.performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Rift Valley Half Marathon", "Half marathon at altitude, 2,100 metres above sea level.")) }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("Rift Valley Half Marathon"))
            assertTrue(texts.toString(), texts.contains("Half marathon at altitude, 2,100 metres above sea level."))
            // The footer: the event ran 90 days ago, and it has no app of this brand or results link.
            assertTrue(texts.toString(), texts.containsAll(listOf("This event has finished", "Get the app")))
            // The star saves the event on the event API (the app's toggle): the sheet's event comes back saved.
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val sheet = host.childFragmentManager.fragments.filterIsInstance<EventDetailBottomSheetFragment>().single()
            sheet.binding.favorite.performClick()
            AppHost.settleUntil { (sheet.viewModel.event.value as nu.veldezo.event_core.data.model.Event?)?.isFavorite == true }
            assertTrue((sheet.viewModel.event.value as nu.veldezo.event_core.data.model.Event?)?.isFavorite == true)
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
