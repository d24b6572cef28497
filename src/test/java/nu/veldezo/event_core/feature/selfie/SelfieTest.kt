package nu.veldezo.event_core.feature.selfie

import android.graphics.Bitmap
import androidx.core.content.pm.ShortcutManagerCompat
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The event selfie screen (camera permission not granted here) pages through the event's
 * selfie overlays, the stand-in's seeded "Finisher" and "Harbour" of event 101.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSelfieScreenPagesThroughTheEventsOverlays() {
        val stopServers = AppHost.startServers()
        try {
            val returning = AppHost.launchReturning(101)
            // The user opens the app's "Take a selfie" shortcut from the launcher.
            val context = RuntimeEnvironment.getApplication()
            val shortcut = ShortcutManagerCompat.getDynamicShortcuts(context).single { it.id == "open_selfie_screen" }
            val activity = AppHost.launchActivity(shortcut.intent).get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            AppHost.settleUntil { (host.childFragmentManager.primaryNavigationFragment as? SelfieFragment)?.pagerAdapter?.currentList?.map { it.name } == listOf("Finisher", "Harbour") }
            val selfie = host.childFragmentManager.primaryNavigationFragment
            assertTrue("$selfie", selfie is SelfieFragment)
            selfie as SelfieFragment
            assertEquals(listOf("Finisher", "Harbour"), selfie.pagerAdapter.currentList.map { it.name })
            assertEquals(2, selfie.binding.overlayPager.adapter!!.itemCount)
            assertEquals(2, selfie.binding.overlayRecycler.adapter!!.itemCount)
            // The camera's buttons show their icons, named for the user.
            val screen = selfie.requireView()
            for (words in listOf("Close", "Back", "Take selfie", "Switch camera")) {
                val button = TouchHost.withWords(screen, words) as android.widget.ImageButton?
                assertNotNull(words, button?.drawable)
                assertTrue(words, button!!.width > 0 && button.height > 0)
            }
            // Before any picture the camera is not covered by the selfie's agree / Cancel / Send panel.
            assertEquals(null, TouchHost.withWords(screen, "Send"))
            // A taken picture (the camera's stand-in) is processed (the front camera's mirrored copy)
            // and shown; Cancel drops it and the camera is back.
            val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            selfie.onPictureTaken(photo)
            AppHost.settleUntil { TouchHost.withWords(screen, "Send") != null }
            assertNotSame(photo, selfie.selfieViewModel.image.value)
            assertNotNull(selfie.binding.confirmationContainer.selfie.drawable)
            TouchHost.tap(screen, "Cancel")
            AppHost.settle()
            assertEquals(android.view.View.GONE, selfie.binding.confirmationContainer.root.visibility)
            assertEquals(null, TouchHost.withWords(screen, "Send"))
            // Another picture; agree + send uploads it to the event and leaves.
            selfie.onPictureTaken(photo)
            AppHost.settleUntil { TouchHost.withWords(screen, "Send") != null }
            TouchHost.tap(screen, "The event may use my selfie")
            assertTrue(selfie.binding.layoutBottomContainer.checkboxAgree.isChecked)
            TouchHost.tap(screen, "Send")
            AppHost.settleUntil { timelineSelfies().isNotEmpty() && activity.navController.currentDestination?.id != R.id.selfieFragment }
            assertEquals(1, timelineSelfies().size)
            assertNotEquals(R.id.selfieFragment, activity.navController.currentDestination?.id)
            activity.finish()
            returning.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /** The selfies of event 101 the stand-in's timeline gives this install (its stored identifier). */
    private fun timelineSelfies(): List<JSONObject> {
        val request = Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/timeline")
            .header("Authorization", "Bearer " + app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)).build()
        val raw = OkHttpClient().newCall(request).execute().use { it.body!!.string() }.trim()
        val items = if (raw.startsWith("[")) JSONArray(raw) else JSONObject(raw).getJSONArray("updates")
        return (0 until items.length()).map { items.getJSONObject(it) }.filter { it.optString("type") == "selfie" }
    }
}
