package nu.veldezo.event_core.feature.saved_events

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The Saved tab lists the install's saved event; its star asks to remove it (one OK, which removes it),
 * and the emptied tab shows its empty state, whose button leads back to the overview.
 */
@RunWith(RobolectricTestRunner::class)
class SavedEventsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSavedTabOfANewInstallShowsTheEmptyState() {
        var launched: ActivityController<*>? = null
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launch().also { launched = it }.get()
            AppHost.settleUntil { AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null }
            // The install saved Harbour City Marathon before (its own call to the event service).
            assertTrue(favourites("events/favorites/101/add", "POST").contains("Harbour City Marathon"))
            TouchHost.tap(activity.findViewById<View>(R.id.saved_events)!!)
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Harbour City Marathon") }
            val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
            assertEquals(1, list.adapter!!.itemCount)
            // The header: the tab's title and how many events are saved.
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).contains("1 event saved") }
            assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.texts(activity.window.decorView).containsAll(listOf("Saved events", "1 event saved")))
            TouchHost.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite))
            AppHost.settle()
            val dialog = ShadowDialog.getLatestDialog()
            val oks = views(dialog.window!!.decorView).filter { it.isShown && it.text.toString() == "OK" }
            assertEquals(1, oks.size)
            TouchHost.tap(oks.single())
            AppHost.settleUntil { !favourites("events/favorites", "GET").contains("Harbour City Marathon") }
            assertFalse(favourites("events/favorites", "GET").contains("Harbour City Marathon"))
            assertFalse(dialog.isShowing)
            // The emptied tab says so, and its button takes the user to the events overview.
            val empty = listOf("No saved events yet", "Tap the star on an event to save it here.", "Discover events")
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(empty) }
            assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.texts(activity.window.decorView).containsAll(empty + "Saved events"))
            TouchHost.scrollTo(activity.window.decorView, "Discover events")
            TouchHost.tap(activity.window.decorView, "Discover events")
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, "Lakeside Triathlon") != null }
            assertEquals(R.id.events_overview, EventHost.navController(activity).currentDestination?.id)
            assertTrue(AppHost.texts(activity.window.decorView).toString(), AppHost.textView(activity.window.decorView, "Lakeside Triathlon") != null)
        } finally {
            try { launched?.pause()?.stop()?.destroy() } finally { stopServers() }
        }
    }

    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A call to the event service as the install (its unique_identifier is the bearer). */
    private fun favourites(path: String, method: String): String {
        val identifier = AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
        val body = if (method == "POST") okhttp3.RequestBody.create(null, ByteArray(0)) else null
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + path)
            .method(method, body).header("Authorization", "Bearer $identifier").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
