package nu.veldezo.event_core.feature.event_detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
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

/** An event picked on the overview opens its detail sheet with the stand-in's event data and its footer. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** The overview's card of [name]: the overview's rows are scrolled through, as a user would, until it shows. */
    private fun overviewCard(activity: android.app.Activity, name: String): View {
        val overview = activity.findViewById<RecyclerView>(R.id.recycler)!!
        AppHost.settleUntil { (overview.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until overview.adapter!!.itemCount) {
            overview.scrollToPosition(position)
            AppHost.settle(3)
            if (AppHost.textView(activity.window.decorView, name) != null) break
        }
        return AppHost.clickableWith(activity.window.decorView, name).also { TouchHost.scrollTo(it) }
    }

    private fun sheetOf(activity: androidx.fragment.app.FragmentActivity): View =
        activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
            .fragments.filterIsInstance<EventDetailBottomSheetFragment>().single().dialog!!.window!!.decorView

    /** The user drags the sheet up to read all of it (its footer stands at the bottom of the whole sheet). */
    private fun expand(sheet: View, title: String) = TouchHost.dragUp(AppHost.textView(sheet, title)!!, 300)

    @Test
    fun aStarredEventIsJoinedFromItsSheet() {
        val stopServers = AppHost.startServers()
        // What the app's main-thread coroutines threw and nothing caught (on a device the app ends).
        val uncaught = mutableListOf<Throwable>()
        val main = android.os.Looper.getMainLooper().thread
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // A fresh install opens the overview; its Coastal Night Run card opens the event's sheet.
            val controller = AppHost.launch()
            val activity = controller.get() as androidx.fragment.app.FragmentActivity
            TouchHost.tap(overviewCard(activity, "Coastal Night Run"))
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Join event") }
            val sheet = sheetOf(activity)
            expand(sheet, "Coastal Night Run")
            val texts = AppHost.texts(sheet)
            // The place, the links and the map button have their words, on the screen.
            assertTrue(texts.toString(), texts.containsAll(listOf("Coastal Night Run", "Sydney", "Website", "Location", "Show on map", "Join event")))
            for (words in listOf("Sydney", "Join event")) {
                val view = AppHost.textView(sheet, words)!!
                val shown = android.graphics.Rect()
                assertTrue("\"$words\" is off the screen", view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height)
            }
            // The star saves the event at the stand-in; the sheet shows it starred and still offers to join it.
            TouchHost.scrollTo(sheet.findViewById<View>(R.id.favorite))
            TouchHost.tap(sheet.findViewById<View>(R.id.favorite))
            AppHost.settleUntil { org.robolectric.Shadows.shadowOf(sheet.findViewById<android.widget.ImageView>(R.id.favorite).drawable).createdFromResId == R.drawable.ic_star }
            assertTrue(favourites().contains("Coastal Night Run"))
            assertEquals(R.drawable.ic_star, org.robolectric.Shadows.shadowOf(sheet.findViewById<android.widget.ImageView>(R.id.favorite).drawable).createdFromResId)
            assertTrue(AppHost.texts(sheet).toString(), AppHost.texts(sheet).contains("Join event"))
            // Join event opens the event: it is the app's event now, and nothing threw on the way.
            TouchHost.scrollTo(sheet, "Join event")
            TouchHost.tap(AppHost.clickableWith(sheet, "Join event"))
            AppHost.settleUntil { event.ActiveEventHolder.getEventId() == 104L }
            assertEquals(104L, event.ActiveEventHolder.getEventId())
            // The event's welcome picture comes first; back from it, the user is on Coastal Night Run's timeline.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Coastal Night Run starts in") }
            assertEquals(R.id.timeline, EventHost.navController(activity).currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).toString(), EventHost.allTexts(activity).containsAll(listOf("Coastal Night Run starts in", "Timeline")))
            assertTrue(uncaught.toString(), uncaught.isEmpty())
            controller.pause().stop().destroy()
        } finally {
            main.uncaughtExceptionHandler = handler
            stopServers()
        }
    }

    /** The sheet's "Races" list shows each race of the event (Alpine Cycle Classic has two), on the screen. */
    @Test
    fun theSheetListsTheEventsRaces() {
        val stopServers = AppHost.startServers()
        try {
            // A fresh install opens the overview; a finger on the Alpine Cycle Classic card opens its sheet.
            val controller = AppHost.launch()
            val activity = controller.get() as androidx.fragment.app.FragmentActivity
            TouchHost.tap(overviewCard(activity, "Alpine Cycle Classic"))
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Alpine Cycle Classic", "Races")) }
            val sheet = sheetOf(activity)
            expand(sheet, "Alpine Cycle Classic")
            // The user scrolls down to the races: each shows under "Races" with its name.
            for (race in listOf("Gran Fondo 160", "Medio 90")) {
                TouchHost.scrollTo(sheet, race)
                AppHost.settle(3)
                val view = AppHost.textView(sheet, race)!!
                val shown = android.graphics.Rect()
                assertTrue("\"$race\" is not on the screen", view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height && view.height > 0)
            }
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }

    /** The install's saved events at the stand-in (its unique_identifier is the bearer). */
    private fun favourites(): String {
        val identifier = app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/favorites")
            .header("Authorization", "Bearer $identifier").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun theSheetShowsTheEventFromTheServer() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install on event 101 that has seen the welcome overlay of 101 and 102: the timeline's
            // event switch opens the event picker, whose row opens the event's sheet.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101;102").commit()
            val activity = AppHost.launchReturning(101)
            AppHost.settleUntil { EventHost.allTexts(activity).any { "Recover with our partner" in it } }
            TouchHost.tap(activity.findViewById<View>(R.id.button))
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Rift Valley Half Marathon") }
            val row = AppHost.rowWith(activity.window.decorView, "Rift Valley Half Marathon")!!
            TouchHost.scrollTo(row)
            TouchHost.tap(row)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Rift Valley Half Marathon", "Half marathon at altitude, 2,100 metres above sea level.")) }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("Rift Valley Half Marathon"))
            assertTrue(texts.toString(), texts.contains("Half marathon at altitude, 2,100 metres above sea level."))
            // The footer: the event ran 90 days ago, and it has no app of this brand or results link.
            assertTrue(texts.toString(), texts.containsAll(listOf("This event has finished", "Get the app")))
            // "Get the app" opens the store page of the event's own app.
            expand(sheetOf(activity), "Rift Valley Half Marathon")
            TouchHost.scrollTo(sheetOf(activity), "Get the app")
            TouchHost.tap(AppHost.clickableWith(sheetOf(activity), "Get the app"))
            AppHost.settle()
            val store = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW, store?.action)
            assertEquals("https://play.example/store/apps/details?id=example.riftvalley", store?.data?.toString())
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
